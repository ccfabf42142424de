package com.dalveren.networklib.listener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeResolver {

  /**
   * Returns null unless the listener's direct superclass is parameterized with a plain class as
   * its first argument.
   */
  public static Class getTypeArgument(RequestListener listener){
    Class cls = null;
    try {
      // An anonymous class implementing RequestListener directly has Object as superclass, so it
      // yields null.
      Type type = listener.getClass().getGenericSuperclass();
      cls = (Class) ((ParameterizedType)type).getActualTypeArguments()[0];
    }catch (Exception e){
      // superclass is not parameterized, no type argument to resolve
    }
    return cls;
  }
}
