/*
 * Converts method arguments to and from the Bundle carried by a RemoteMessage for cross-process
 * calls. packArgs stores each argument under a key built from its index. It wraps nulls in
 * NullWrapper, and boxed numbers, booleans and chars in PrimitiveWrapper, so the declared
 * parameter type is kept. unwrapArgs later swaps those wrappers in place for the plain value or
 * null, and getPrimitiveClass recovers the class to use when looking up the method. Types a Bundle
 * cannot hold raise IllegalArgumentException through throwUnsupportedType.
 */
package com.dalveren.sz.easyrpc.service;

import android.os.Parcelable;
import android.util.SparseArray;

import com.dalveren.baseconfig.LogConfig;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ArgsUtils {
    /**
     * Changes and returns the same array. Other elements, such as strings or parcelables, pass
     * through unchanged, and a null array gives null.
     */
    public static Object[] unwrapArgs(Object[] params) {
        if (params == null) return null;
        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            if (param instanceof PrimitiveWrapper) {
                params[i] = ((PrimitiveWrapper) param).value;
            } else if (param instanceof NullWrapper) {
                params[i] = null;
            }
        }
        return params;
    }

    public static Class<?> getPrimitiveClass(PrimitiveWrapper pw) {
        if (pw == null) return null;
        // When the parameter was declared as the boxed type, the boxed class itself is returned.
        // Only parameters declared primitive are mapped to their primitive class, for example
        // Integer.class to int.class.
        if (!pw.isPrimitive) return pw.aClass;
        Class<?> cls = pw.aClass;
        if (cls == Integer.class) {
            return int.class;
        } else if (cls == Long.class) {
            return long.class;
        } else if (cls == Double.class) {
            return double.class;
        } else if (cls == Boolean.class) {
            return boolean.class;
        } else if (cls == Byte.class) {
            return byte.class;
        } else if (cls == Short.class) {
            return short.class;
        } else if (cls == Character.class) {
            return char.class;
        } else if (cls == Float.class) {
            return float.class;
        }
        // A wrapped class other than the eight boxed types listed above yields null.
        return null;
    }

    public static void packArgs(Method method, Object[] params, RemoteMessage message) {
        // Any null input is logged and nothing is written, so the bundle keeps its earlier
        // contents.
        if (method == null || params == null || message == null) {
            LogConfig.getLogger().e("PutArgsUtils", "params wrong !!!");
            return;
        }
        // types[i] is read for each argument, so params must not be longer than the method's
        // parameter list.
        Class<?>[] types = method.getParameterTypes();

        for (int i = 0; i < params.length; i++) {
            Object obj = params[i];
            // Keys run remote_param_key0, remote_param_key1 and so on, so arguments can be read
            // back by their position.
            String key = "remote_param_key" + i;
            if (obj == null) {
                // Storing the declared parameter class records which type the null stood for.
                message.bundle.putSerializable(key, new NullWrapper(types[i]));
            } else {
                if (obj instanceof String) {
                    message.bundle.putString(key, (String) obj);
                } else if (obj instanceof Integer) {
                    // isPrimitive is true whenever the declared type is not Integer.class itself.
                    // A parameter declared int gives true, and one declared Integer gives false.
                    // The other boxed branches below follow the same rule.
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Integer.class, Integer.class));
                } else if (obj instanceof Long) {
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Long.class, Long.class));
                } else if (obj instanceof Double) {
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Double.class, Double.class));
                } else if (obj instanceof Boolean) {
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Boolean.class, Boolean.class));
                } else if (obj instanceof Byte) {
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Byte.class, Byte.class));
                } else if (obj instanceof Short) {
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Short.class, Short.class));
                } else if (obj instanceof Character) {
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Character.class, Character.class));
                } else if (obj instanceof Float) {
                    message.bundle.putSerializable(key, new PrimitiveWrapper(obj, types[i] != Float.class, Float.class));
                } else if (obj instanceof CharSequence) {
                    // String is matched earlier, so this branch takes any other CharSequence
                    // value.
                    message.bundle.putCharSequence(key, (CharSequence) obj);
                } else if (obj instanceof Serializable && !holdsParcelables(obj)) {
                    // ArrayList and arrays are Serializable too. The holdsParcelables check keeps
                    // a list or array whose first element is Parcelable out of this branch, so the
                    // later branches handle it.
                    message.bundle.putSerializable(key, (Serializable) obj);
                } else if (obj instanceof Parcelable) {
                    message.bundle.putParcelable(key, (Parcelable) obj);
                } else if (obj instanceof ArrayList) {
                    ArrayList arrayList = (ArrayList) obj;
                    // The put method is chosen from the first element only. An empty list is
                    // skipped, and nothing is stored under its key.
                    if (!arrayList.isEmpty()) {
                        Object listObj = arrayList.get(0);
                        if (listObj instanceof Parcelable) {
                            message.bundle.putParcelableArrayList(key, arrayList);
                        } else if (listObj instanceof String) {
                            message.bundle.putStringArrayList(key, arrayList);
                        } else if (listObj instanceof Integer) {
                            message.bundle.putIntegerArrayList(key, arrayList);
                        } else if (listObj instanceof CharSequence) {
                            message.bundle.putCharSequenceArrayList(key, arrayList);
                        } else {
                            throwUnsupportedType();
                        }
                    }
                } else if (obj instanceof Object[]) {
                    Object[] array = (Object[]) obj;
                    // As with lists, only the first element picks the put method, and an empty
                    // array stores nothing.
                    if (array.length > 0) {
                        Object aboutToCastObj = array[0];
                        if (aboutToCastObj instanceof String) {
                            message.bundle.putStringArray(key, (String[]) obj);
                        } else if (aboutToCastObj instanceof Integer) {
                            message.bundle.putIntArray(key, (int[]) obj);
                        } else if (aboutToCastObj instanceof Long) {
                            message.bundle.putLongArray(key, (long[]) obj);
                        } else if (aboutToCastObj instanceof Double) {
                            message.bundle.putDoubleArray(key, (double[]) obj);
                        } else if (aboutToCastObj instanceof Boolean) {
                            message.bundle.putBooleanArray(key, (boolean[]) obj);
                        } else if (aboutToCastObj instanceof Byte) {
                            message.bundle.putByteArray(key, (byte[]) obj);
                        } else if (aboutToCastObj instanceof Short) {
                            message.bundle.putShortArray(key, (short[]) obj);
                        } else if (aboutToCastObj instanceof Character) {
                            message.bundle.putCharArray(key, (char[]) obj);
                        } else if (aboutToCastObj instanceof Float) {
                            message.bundle.putCharSequenceArray(key, (CharSequence[]) obj);
                        } else if (aboutToCastObj instanceof CharSequence) {
                            message.bundle.putCharSequenceArray(key, (CharSequence[]) obj);
                        } else if (aboutToCastObj instanceof Parcelable) {
                            message.bundle.putParcelableArray(key, (Parcelable[]) obj);
                        } else {
                            throwUnsupportedType();
                        }
                    }
                } else if (obj instanceof SparseArray) {
                    SparseArray sp = (SparseArray) obj;
                    // A sparse array is accepted only when its first value is Parcelable, and an
                    // empty one stores nothing.
                    if (sp.size() > 0) {
                        Object aboutToCastObj = sp.valueAt(0);
                        if (aboutToCastObj instanceof Parcelable) {
                            message.bundle.putSparseParcelableArray(key, sp);
                        } else {
                            throwUnsupportedType();
                        }
                    }
                } else if (obj instanceof RemoteCallback) {
                    // The callback is not put into the bundle. It is kept on the message, and a
                    // marker string takes its key so the argument positions stay filled.
                    message.remoteCallback = (RemoteCallback) obj;
                    message.hasCallback = true;
                    message.bundle.putString(key, "remote_param_callback");
                } else {
                    throwUnsupportedType();
                }
            }
        }
    }

    public static void throwUnsupportedType() {
        // This is thrown in the middle of the loop, so keys for earlier arguments may already be
        // in the bundle.
        throw new IllegalArgumentException("EasyRpc can support Types of Object that Bundle can support");
    }

    static boolean holdsParcelables(Object obj) {
        // Only the first element is checked, so an empty list or an empty array counts as holding
        // no parcelables.
        if (obj instanceof ArrayList) {
            ArrayList<?> list = (ArrayList<?>) obj;
            return !list.isEmpty() && list.get(0) instanceof Parcelable;
        }
        return obj instanceof Parcelable[] && ((Parcelable[]) obj).length > 0;
    }

    /**
     * Serializable marker that stands for a null argument and keeps the declared class of its
     * parameter.
     */
    public static class NullWrapper implements Serializable {
        public Class<?> originalClass;

        public NullWrapper(Class<?> origClass) {
            this.originalClass = origClass;
        }
    }
}
