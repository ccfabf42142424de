/*
 * Handles calls on service proxies on the client side. Each call first picks a target process. If
 * this process is the target, the call runs here. Otherwise it is packed into a RemoteMessage and
 * sent with ContentResolver.call to an authority built from the package name. The target comes
 * from an @Alias on the implementation method, overridden by a String argument annotated @Alias.
 * With neither, the target is the package name plus ".easy.rpc.main", and the main process runs
 * the call locally. Callback arguments get an id and are registered with messengerHub, whose
 * Messenger travels in the message so the server can reply.
 */
package com.dalveren.sz.easyrpc.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalveren.baseconfig.LogConfig;
import com.dalveren.sz.easyrpc.service.anotation.Alias;
import com.dalveren.sz.easyrpc.service.interceptor.InterceptorUtil;
import com.dalveren.sz.easyrpc.service.interceptor.MethodInterceptor;
import com.dalveren.xlog.utils.ProcessUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public class RpcInvocationHandler<T, S extends T> implements InvocationHandler {

    private static final String COMPONENT_NAME = "RpcCallInvocation";

    /**
     * Matched by RpcDispatcher against the class names of the service map values.
     */
    public String implementationClass;
    /**
     * Holds the implementation class, not the interface. Annotations and local calls are read from
     * it, and the tClass argument is not stored.
     */
    public Class<S> serviceClass;
    public Context appContext;
    /**
     * incrementAndGet starts ids at 1; they are unique within this handler.
     */
    public AtomicInteger callbackIdGenerator = new AtomicInteger();
    public ClientMessengerManager messengerHub = new ClientMessengerManager();

    public RpcInvocationHandler(Context context, Class<T> tClass, Class<S> sClass) {
        this.implementationClass = sClass.getName();
        this.serviceClass = sClass;
        this.appContext = context;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return dispatchCall(method, args);
    }

    /**
     * Creates a new implementation instance on every call. An exception thrown by the constructor
     * or the target method is logged and turns into null.
     */
    public final Object invokeLocal(Method method, Object[] objects) {
        try {
            MethodInterceptor interceptor = InterceptorUtil.getInterceptor(serviceClass, method);
            S obj = serviceClass.newInstance();

            if (interceptor != null) {
                interceptor.before(obj, method, objects);
            }

            Object retObj = method.invoke(obj, objects);

            if (interceptor != null) {
                return interceptor.after(retObj);
            } else {
                return retObj;
            }
        } catch (Exception e) {
            LogConfig.getLogger().e(COMPONENT_NAME, "execute method error: ", e);
        }

        return null;
    }

    public final Object callProvider(String processValue, Bundle bundle) {
        // A trailing "0" not preceded by a digit drops every "0" from the authority
        if (processValue.endsWith("0")) {
            // For example, "app.remote0" ends in '0' after 'e', so it becomes "app.remote", while
            // "app.p10" has '1' before the '0' and is kept.
            char ch = processValue.charAt(processValue.length() - 2);
            if (!(ch >= '0' && ch <= '9')) {
                processValue = processValue.replace("0", "");
            }
        }
        Uri uri = Uri.parse("content://" + processValue);
        LogConfig.getLogger().d(COMPONENT_NAME, "uri: " + uri.toString());
        // A call with an empty method name and argument. parseResult turns a null reply into null.
        Bundle result = appContext.getContentResolver().call(uri, "", "", bundle);
        return parseResult(result);
    }

    public final String resolveParameterProcess(Method method, Object[] args) {
        String result = "";
        try {
            // The interface method is looked up on the implementation class, so @Alias must be on
            // the implementation's parameters.
            Method realMethod = serviceClass.getMethod(method.getName(), method.getParameterTypes());
            Annotation[][] annotations = realMethod.getParameterAnnotations();

            if (annotations == null || annotations.length == 0) {
                return result;
            }

            // Every parameter is scanned, so the last String argument annotated @Alias wins. An
            // annotated non-String argument changes nothing, and the result stays "" when none is
            // found.
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Alias) {
                        Object parameter = args[i];
                        if (parameter instanceof String) {
                            result = (String) parameter;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final boolean isInProcess(String processValue) {
        String process = ProcessUtils.getProcessName(appContext);
        LogConfig.getLogger().d(COMPONENT_NAME, "process: " + process + " invokeProcess: "
                + processValue);

        // Without a known process name the call is treated as remote.
        if (TextUtils.isEmpty(process)) {
            return false;
        }

        // A suffix match: a process whose name ends with the target value counts as in-process.
        return process.endsWith(processValue);
    }

    public boolean isMainProcess(Context context) {
        String process = ProcessUtils.getProcessName(context);
        // The main process is the one whose name equals the package name.
        return context.getPackageName().equals(process);
    }

    public final String getAnnotationValue(Method method) {
        String result = "";
        try {
            Method realMethod = serviceClass.getMethod(method.getName(), method.getParameterTypes());
            Alias alias = realMethod.getAnnotation(Alias.class);
            if (alias != null) {
                result = alias.value();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final Object parseResult(Bundle bundle) {
        Bundle result = bundle;
        if (result == null) {
            LogConfig.getLogger().e(COMPONENT_NAME, "parseResultBundle bundle is null!!!");
            return null;
        }

        result.setClassLoader(RpcInvocationHandler.class.getClassLoader());
        RemoteMessage resultMsg = (RemoteMessage) result.getParcelable("remote_result_message_data");
        if (resultMsg == null) {
            LogConfig.getLogger().e(COMPONENT_NAME, "parseResultBundle resultMessage is null!!!");
            return null;
        }

        resultMsg.bundle.setClassLoader(RpcInvocationHandler.class.getClassLoader());

        // Returns null when the server wrote no value, for example for a null return or an empty
        // list.
        return resultMsg.bundle.get("remote_param_key");
    }

    public final Object dispatchCall(Method method, Object[] objects) {
        String serverUriString = getAnnotationValue(method);
        String parameterProcess = resolveParameterProcess(method, objects);
        LogConfig.getLogger().d(COMPONENT_NAME, "serverUriString: " + serverUriString
                + " parameterProcess: " + parameterProcess);

        // An aliased argument takes precedence over the method annotation.
        if (!TextUtils.isEmpty(parameterProcess)) {
            serverUriString = parameterProcess;
        }

        String processValue;
        // With package "com.app" and no alias, the target is "com.app.easy.rpc.main"; alias
        // "remote" gives "com.app.remote".
        if (TextUtils.isEmpty(serverUriString)) {
            processValue = appContext.getPackageName() + ".easy.rpc.main";
            if (isMainProcess(appContext)) {
                LogConfig.getLogger().d(COMPONENT_NAME, "call in main process");
                return invokeLocal(method, objects);
            }
        } else {
            processValue = appContext.getPackageName() + "." + serverUriString;
        }

        // Even with an alias, a call whose target names the current process runs locally.
        if (isInProcess(processValue)) {
            return invokeLocal(method, objects);
        }

        RemoteMessage message = new RemoteMessage();
        message.implementationClass = this.implementationClass;
        message.methodName = method.getName();
        message.messenger = messengerHub.getMessenger();
        // The pid is the key under which the dispatcher stores this Messenger for callbacks.
        message.processId = android.os.Process.myPid();

        message.paramsSize = objects == null ?  0 : objects.length;
        if (objects != null) {
            // packArgs fills the argument keys and may set hasCallback and remoteCallback on the
            // message.
            ArgsUtils.packArgs(method, objects, message);
        }
        if (message.hasCallback) {
            // The dispatcher returns this id as Message.what, which lets messengerHub find the
            // callback.
            message.callbackId = callbackIdGenerator.incrementAndGet();
            messengerHub.registerCallback(message.callbackId, message.remoteCallback);
        }

        Bundle bundle = new Bundle();
        bundle.setClassLoader(RemoteMessage.class.getClassLoader());
        bundle.putParcelable("remote_param_message_data", message);

        return callProvider(processValue, bundle);
    }
}
