/*
 * Drives android.graphics.BitmapRegionDecoder entirely through reflection, naming it only by
 * string. isRegioin checks whether that class can be loaded, instance calls its static
 * newInstance, and the other helpers invoke methods on the decoder object that instance returns.
 * Every reflective failure is printed and swallowed: the reflect helpers return null, and the
 * typed wrappers turn that null into a default such as 0 or true.
 */
package com.nostra13.universalimageloader.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 跟解码相关的helper类
 * 目前支持Region的反射
 *
 */
public class DecodeUtils {

    /**
     * Returns true only when Class.forName loads the decoder class; any exception or error during
     * loading is printed and yields false.
     */
    public static boolean isRegioin(){
        boolean isRegion = false;

        try {
            Class<?> decoder = Class.forName("android.graphics.BitmapRegionDecoder");
            if(decoder != null){
                L.i("isRegioin!!!");
                isRegion = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return isRegion;
    }

    /**
     * boolean.class makes the lookup match the primitive parameter; the boxed value in the array
     * is unboxed by invoke. Returns null if the lookup or the call fails.
     */
    public static Object instance(String pathName, boolean isShareable){
        Class<?>[] types = new Class[]{String.class, boolean.class};
        Object[] values  = new Object[]{pathName, isShareable};

        return reflect("android.graphics.BitmapRegionDecoder", "newInstance", types, values);
    }

    public static Object instance(InputStream is, boolean isShareable){
        Class<?>[] types = new Class[]{InputStream.class, boolean.class};
        Object[] values  = new Object[]{is, isShareable};

        return reflect("android.graphics.BitmapRegionDecoder", "newInstance", types, values);
    }

    public static Bitmap decodeRegion(Object decoder, Rect rect, BitmapFactory.Options options){
        Class<?>[] types = new Class[]{Rect.class, BitmapFactory.Options.class};
        Object[] values  = new Object[]{rect, options};

        return (Bitmap) reflect(decoder, "decodeRegion", types, values);
    }

    public static int getWidth(Object decoder) {
        try {
            // When reflect fails it returns null, and unboxing that null throws
            // NullPointerException, which is caught below so the method returns 0.
            return (Integer) reflect(decoder, "getWidth", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getHeight(Object decoder) {
        try {
            return (Integer) reflect(decoder, "getHeight", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isRecycled(Object decoder) {
        try {
            // A failed call falls through to true, so a decoder that cannot be queried is treated
            // as recycled.
            return (Boolean) reflect(decoder, "isRecycled", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static void recycle(Object decoder) {
        try {
            reflect(decoder, "recycle", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a public method on the object's runtime class with the exact parameter types given
     * and invokes it; reflection failures are printed and give null, while a null obj throws
     * NullPointerException out of this method.
     */
    public static Object reflect(Object obj, String methodName, Class<?>[] types, Object[] parameters){
        Object francResult = null;

        try {
            Method detectingMethod;
            Class<?> decoder;
            decoder = obj.getClass();
            detectingMethod = decoder.getMethod(methodName, types);
            francResult = detectingMethod.invoke(obj, parameters);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        
        return francResult;
    }

    /**
     * Types come from each argument's runtime class, so an Integer argument looks for a method
     * taking Integer, not int. A null argument throws NullPointerException, and an empty array
     * selects the no-argument method.
     */
    public static Object reflect(Object obj, String methodName, Object[] parameters){
        Class<?>[] types = new Class[parameters.length];

        for(int i = 0, l = parameters.length; i < l; i++){
            types[i] = parameters[i].getClass();
        }

        return reflect(obj, methodName, types, parameters);
    }

    /**
     * Static counterpart of reflect: the class is loaded by name and the method is invoked with a
     * null receiver. On InvocationTargetException it prints the exception thrown by the called
     * method.
     */
    public static Object reflect(String classPathName, String methodName, Class<?>[] types, Object[] parameters){
        Object francResult = null;

        try {
            Method detectingMethod;
            Class<?> decoder;
            decoder = Class.forName(classPathName);
            detectingMethod = decoder.getMethod(methodName, types);
            francResult= detectingMethod.invoke(null, parameters);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.getTargetException().printStackTrace();
        }

        return francResult;
    }

    /**
     * Reads a public static field by name; the object passed to get is ignored for static fields,
     * and any lookup failure returns null.
     */
    public static Object getValue(String classPathName, String fieldName) {
        try {
            Class<?> destClazz = Class.forName(classPathName);
            Field destField = destClazz.getField(fieldName);
            Object destObj = destField.get(destClazz);

            return destObj;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return null;
    }
}
