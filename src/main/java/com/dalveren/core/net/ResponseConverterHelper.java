/*
 * Returns the first type argument of a converter's first declared generic interface, for example
 * String for a class implementing ResponseConverter<String>. Returns null, after logging, when the
 * class has no such parameterized interface.
 */
package com.dalveren.core.net;

import com.dalveren.log.LogUtil;

import java.lang.reflect.ParameterizedType;

public final class ResponseConverterHelper {

  public static Class resolveTypeArgument(ResponseConverter responseConverter) {
    try {
      Class clazz = responseConverter.getClass();
      return (Class)
          ((ParameterizedType) clazz.getGenericInterfaces()[0]).getActualTypeArguments()[0];
    } catch (Exception exception) {
      LogUtil.logException("IResponseConverter", exception);
      return null;
    }
  }
}
