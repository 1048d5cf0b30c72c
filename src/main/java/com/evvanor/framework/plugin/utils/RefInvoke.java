package com.evvanor.framework.plugin.utils;

import cn.dalvotor.commonsdk.util.Logger;

import java.lang.reflect.Method;

/**
 * Calls a static method of a class found by name.
 */
public class RefInvoke {

    /**
     * The method's result, or null when the class or method is absent or the call fails.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class paramType, Object arg) {
        try {
            Method method = Class.forName(className).getMethod(methodName, paramType);
            return method.invoke(null, arg);
        } catch (Exception e) {
            Logger.d("RefInvoke " + className + "." + methodName + " : " + e);
            return null;
        }
    }
}
