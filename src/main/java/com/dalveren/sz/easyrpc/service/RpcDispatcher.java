/*
 * Server side of the RPC. dispatch takes the Bundle from a content-provider call and extracts the
 * RemoteMessage. It records the caller's Messenger by process id and rebuilds the arguments,
 * replacing callback placeholders with ForwardingCallback objects. It then finds the
 * implementation class by name among RpcCallManager's service map values, and creates and caches
 * one instance per class. The method is resolved reflectively and run between an optional
 * interceptor's before and after. The return value is packed into a RemoteMessage under
 * "remote_result_message_data". Callbacks send later results back through dispatchCallback and
 * sendToClient, using the saved Messenger. Failures are logged and yield null instead of an
 * exception.
 */
package com.dalveren.sz.easyrpc.service;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.SparseArray;

import com.dalveren.baseconfig.LogConfig;
import com.dalveren.sz.easyrpc.service.interceptor.InterceptorUtil;
import com.dalveren.sz.easyrpc.service.interceptor.MethodInterceptor;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class RpcDispatcher {

    private static final String COMPONENT_NAME = "Dispatcher";

    /**
     * Holds one (class, instance) pair per implementation class name. Entries are added only
     * inside the synchronized getCallWrap, so each class is instantiated at most once per
     * dispatcher unless creation fails.
     */
    public HashMap<String, TypedValue> callWraps = new HashMap<>();
    /**
     * Client Messengers keyed by process id; a later call from the same pid replaces the stored
     * Messenger. Every access synchronizes on this array, because calls and callbacks can arrive
     * on different threads.
     */
    public SparseArray<Messenger> clientMessengers = new SparseArray<>();

    public void dispatchCallback(RemoteMessage request, int toProcess, RemoteMessage ipcResult) {
        sendCallbackResult(request, toProcess, ipcResult);
    }

    private void sendCallbackResult(RemoteMessage request, int toProcess, RemoteMessage ipcResult) {
        // The request's callbackId becomes Message.what, which is how the client tells which
        // registered callback the result belongs to.
        sendToClient(ipcResult, request.callbackId, toProcess);
    }

    public final boolean isValidMessage(RemoteMessage message) {
        if (message == null || message.bundle == null || message.implementationClass == null) {
            LogConfig.getLogger().e(COMPONENT_NAME, "assert error");
            return false;
        }
        return true;
    }

    public final void sendToClient(RemoteMessage result, int what, int toProcess) {
        Messenger clientMessenger;
        synchronized (clientMessengers) {
            clientMessenger = clientMessengers.get(toProcess);
        }
        // A process that has never made a call through invokeMethod has no Messenger, so its
        // result is only logged and dropped.
        if (clientMessenger != null) {
            Message msgToClient = Message.obtain();
            msgToClient.what = what;
            msgToClient.getData().putParcelable("remote_param_message_data", result);
            try {
                clientMessenger.send(msgToClient);
            } catch (RemoteException e) {
                LogConfig.getLogger().e(COMPONENT_NAME, "clientMessenger sendMess fail!!!");
            }
        } else {
            LogConfig.getLogger().e(COMPONENT_NAME, "clientMessenger is null!!!");
        }
    }

    public Bundle dispatch(String uriString, Bundle ipcExtras) {
        RemoteMessage callMsg;
        if (ipcExtras == null) {
            LogConfig.getLogger().e(COMPONENT_NAME, "dispatch ipcExtras null!!!");
            return null;
        } else {
            // The class loader must be set before reading, so that the Bundle can instantiate
            // RemoteMessage when it unparcels it.
            ipcExtras.setClassLoader(RpcDispatcher.class.getClassLoader());
            callMsg = (RemoteMessage) ipcExtras.getParcelable("remote_param_message_data");
        }

        if (!isValidMessage(callMsg)) {
            return null;
        }

        return invokeMethod(callMsg);
    }

    public final synchronized TypedValue getCallWrap(String implementationClassName) {
        TypedValue callWrap = callWraps.get(implementationClassName);
        if (callWrap != null) {
            return callWrap;
        }

        Class implClazz;
        try {
            // Only classes whose instance is a value in the service map are accepted. A fresh
            // object is created here instead of reusing the registered instance.
            implClazz = findRegisteredClass(implementationClassName);
            if (implClazz == null) {
                LogConfig.getLogger().e(COMPONENT_NAME, "get CallWrap error, unregistered class: "
                        + implementationClassName);
                return null;
            }
            // Requires an accessible no-argument constructor. A failure is logged, returns null
            // and is not cached, so the next call tries again.
            Object implement = implClazz.newInstance();
            callWrap = new TypedValue(implClazz, implement);
            this.callWraps.put(implementationClassName, callWrap);

            return callWrap;
        } catch (Throwable e) {
            LogConfig.getLogger().e(COMPONENT_NAME, "get CallWrap error", e);
        }

        return null;
    }

    private static Class findRegisteredClass(String implementationClassName) {
        for (Object service : RpcCallManager.getInstance().serviceMap.values()) {
            if (service != null && service.getClass().getName().equals(implementationClassName)) {
                return service.getClass();
            }
        }
        return null;
    }

    private static Method findMethod(Class type, String name, Class[] types) throws NoSuchMethodException {
        try {
            // Exact signature match first. The fallback takes the first public method with the
            // same name and parameter count whose parameters accept the argument types, so an
            // ArrayList argument can reach a method declared with List. getMethods has no fixed
            // order, so when several overloads fit, any of them may be chosen.
            return type.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Method candidate : type.getMethods()) {
                Class[] params = candidate.getParameterTypes();
                if (!candidate.getName().equals(name) || params.length != types.length) {
                    continue;
                }
                boolean match = true;
                for (int i = 0; i < params.length; i++) {
                    if (!params[i].isAssignableFrom(types[i])) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return candidate;
                }
            }
            // Nothing fits, so the original exact-match exception is rethrown to the caller's
            // catch.
            throw e;
        }
    }

    public final Bundle invokeMethod(RemoteMessage callMsg) {
        Method method;
        int clientProcess = callMsg.processId;
        Messenger clientMessenger = callMsg.messenger;
        // Stored before the arguments are built, so a ForwardingCallback created below can reach
        // this client.
        synchronized (clientMessengers) {
            this.clientMessengers.put(clientProcess, clientMessenger);
        }

        Object[] args = null;
        // Arguments are read from "remote_param_key0", "remote_param_key1" and so on, up to
        // paramsSize. The string "remote_param_callback" marks a callback slot, which becomes a
        // ForwardingCallback bound to this request and the client's pid.
        if (callMsg.paramsSize > 0) {
            args = new Object[callMsg.paramsSize];

            for (int i = 0; i < callMsg.paramsSize; i++) {
                String key = "remote_param_key" + i;
                callMsg.bundle.setClassLoader(RpcDispatcher.class.getClassLoader());
                Object originParam = callMsg.bundle.get(key);
                if ("remote_param_callback".equals(originParam)) {
                    args[i] = new ForwardingCallback(this, callMsg, clientProcess);
                } else {
                    args[i] = originParam;
                }
            }
        }

        TypedValue callWrap = this.getCallWrap(callMsg.implementationClass);
        if (callWrap == null) {
            return null;
        }

        try {
            if (args != null && args.length != 0) {
                // These types exist only for method lookup. Callbacks count as RemoteCallback so
                // they match the declared interface parameter. A PrimitiveWrapper maps to its
                // primitive class, so a method taking int is found. A NullWrapper supplies its
                // recorded class, because a null value has no runtime class.
                Class[] types = new Class[args.length];

                for (int i = 0; i < args.length; ++i) {
                    if (args[i] instanceof RemoteCallback) {
                        types[i] = RemoteCallback.class;
                    } else if (args[i] instanceof PrimitiveWrapper) {
                        types[i] = ArgsUtils.getPrimitiveClass((PrimitiveWrapper) args[i]);
                    } else if (args[i] instanceof ArgsUtils.NullWrapper) {
                        types[i] = ((ArgsUtils.NullWrapper) args[i]).originalClass;
                    } else {
                        types[i] = args[i].getClass();
                    }
                }

                method = findMethod(callWrap.type, callMsg.methodName, types);
            } else {
                // With no arguments, only a public method of that name with no parameters matches.
                method = callWrap.type.getMethod(callMsg.methodName);
            }

            if (method != null) {
                Bundle result = new Bundle();
                // The wrapped array was only for lookup; the method receives the array returned by
                // ArgsUtils.unwrapArgs.
                Object[] originArgs = ArgsUtils.unwrapArgs(args);
                MethodInterceptor interceptor = InterceptorUtil.getInterceptor(method);
                if (interceptor != null) {
                    interceptor.before(callWrap.value, method, originArgs);
                }

                // after may replace the return value before it is packed.
                Object retObj = method.invoke(callWrap.value, originArgs);
                if (interceptor != null) {
                    retObj = interceptor.after(retObj);
                }

                RemoteMessage ipcResult = new RemoteMessage();
                // On a null return "remote_param_key" is never written, so the caller's Bundle.get
                // on that key yields null.
                if (retObj != null) {
                    packValue(retObj, ipcResult);
                }

                // The class loader is set before the RemoteMessage is stored under the key the
                // client's parseResult reads.
                result.setClassLoader(ipcResult.getClass().getClassLoader());
                result.putParcelable("remote_result_message_data", ipcResult);
                return result;
            }
        } catch (Throwable e) {
            LogConfig.getLogger().e(COMPONENT_NAME, "do call error", e);
        }

        return null;
    }

    public final void packValue(Object returnObj, RemoteMessage ipcResult) {
        // Order matters. String is tested before CharSequence. Serializable is tested before
        // Parcelable and the collection branches. ArrayList and all object arrays are
        // Serializable, so they reach their branches only when ArgsUtils.holdsParcelables returns
        // true for them.
        if (returnObj instanceof String) {
            ipcResult.bundle.putString("remote_param_key", (String) returnObj);
        } else if (returnObj instanceof Integer) {
            ipcResult.bundle.putInt("remote_param_key", (Integer) returnObj);
        } else if (returnObj instanceof Long) {
            ipcResult.bundle.putLong("remote_param_key", (Long) returnObj);
        } else if (returnObj instanceof Double) {
            ipcResult.bundle.putDouble("remote_param_key", (Double) returnObj);
        } else if (returnObj instanceof Boolean) {
            ipcResult.bundle.putBoolean("remote_param_key", (Boolean) returnObj);
        } else if (returnObj instanceof Byte) {
            ipcResult.bundle.putByte("remote_param_key", (Byte) returnObj);
        } else if (returnObj instanceof Short) {
            ipcResult.bundle.putShort("remote_param_key", (Short) returnObj);
        } else if (returnObj instanceof Character) {
            ipcResult.bundle.putChar("remote_param_key", (Character) returnObj);
        } else if (returnObj instanceof Float) {
            ipcResult.bundle.putFloat("remote_param_key", (Float) returnObj);
        } else if (returnObj instanceof CharSequence) {
            ipcResult.bundle.putCharSequence("remote_param_key", (CharSequence) returnObj);
        } else if (returnObj instanceof Serializable && !ArgsUtils.holdsParcelables(returnObj)) {
            ipcResult.bundle.putSerializable("remote_param_key", (Serializable) returnObj);
        } else if (returnObj instanceof Parcelable) {
            ipcResult.bundle.putParcelable("remote_param_key", (Parcelable) returnObj);
        } else if (returnObj instanceof ArrayList) {
            ArrayList arr = (ArrayList) returnObj;
            // An empty list writes nothing, so the caller reads null. Otherwise the first element
            // alone decides which typed list method is used.
            if (!arr.isEmpty()) {
                Object firstEntry = arr.get(0);
                if (firstEntry instanceof Parcelable) {
                    ipcResult.bundle.putParcelableArrayList("remote_param_key", arr);
                } else if (firstEntry instanceof String) {
                    ipcResult.bundle.putStringArrayList("remote_param_key", arr);
                } else if (firstEntry instanceof Integer) {
                    ipcResult.bundle.putIntegerArrayList("remote_param_key", arr);
                } else if (firstEntry instanceof CharSequence) {
                    ipcResult.bundle.putCharSequenceArrayList("remote_param_key", arr);
                } else {
                    throwUnsupportedType();
                }
            }
        } else if (returnObj instanceof Object[]) {
            Object[] arr = (Object[]) returnObj;
            // The type of the first element picks the Bundle method for the whole array, and an
            // empty array writes nothing.
            if (arr.length > 0) {
                Object firstEntry = arr[0];
                if (firstEntry instanceof String) {
                    ipcResult.bundle.putStringArray("remote_param_key", (String[]) returnObj);
                } else if (firstEntry instanceof Integer) {
                    ipcResult.bundle.putIntArray("remote_param_key", (int[]) returnObj);
                } else if (firstEntry instanceof Long) {
                    ipcResult.bundle.putLongArray("remote_param_key", (long[]) returnObj);
                } else if (firstEntry instanceof Double) {
                    ipcResult.bundle.putDoubleArray("remote_param_key", (double[]) returnObj);
                } else if (firstEntry instanceof Boolean) {
                    ipcResult.bundle.putBooleanArray("remote_param_key", (boolean[]) returnObj);
                } else if (firstEntry instanceof Byte) {
                    ipcResult.bundle.putByteArray("remote_param_key", (byte[]) returnObj);
                } else if (firstEntry instanceof Short) {
                    ipcResult.bundle.putShortArray("remote_param_key", (short[]) returnObj);
                } else if (firstEntry instanceof Character) {
                    ipcResult.bundle.putCharArray("remote_param_key", (char[]) returnObj);
                } else if (firstEntry instanceof Float) {
                    ipcResult.bundle.putCharSequenceArray("remote_param_key", (CharSequence[]) returnObj);
                } else if (firstEntry instanceof CharSequence) {
                    ipcResult.bundle.putCharSequenceArray("remote_param_key", (CharSequence[]) returnObj);
                } else if (firstEntry instanceof Parcelable) {
                    ipcResult.bundle.putParcelableArray("remote_param_key", (Parcelable[]) returnObj);
                } else {
                    throwUnsupportedType();
                }
            }
        } else if (returnObj instanceof SparseArray) {
            SparseArray arr = (SparseArray) returnObj;
            // Only values that are Parcelable are supported, judged by the value at index 0; an
            // empty SparseArray writes nothing.
            if (arr.size() > 0) {
                Object firstEntry = arr.valueAt(0);
                if (firstEntry instanceof Parcelable) {
                    ipcResult.bundle.putSparseParcelableArray("remote_param_key", (SparseArray<? extends Parcelable>) returnObj);
                } else {
                    throwUnsupportedType();
                }
            }
        } else if (returnObj instanceof RemoteCallback) {
            // The callback object travels on the RemoteMessage, and the value slot holds the same
            // placeholder string used for callback arguments.
            ipcResult.remoteCallback = (RemoteCallback) returnObj;
            ipcResult.hasCallback = true;
            ipcResult.bundle.putString("remote_param_key","remote_param_callback");
        } else {
            throwUnsupportedType();
        }
    }

    public final void throwUnsupportedType() {
        // Thrown inside invokeMethod's try block, so the call ends up logged and returns null.
        throw new IllegalArgumentException("EasyRpc can support Types of Object that Bundle can support");
    }
}
