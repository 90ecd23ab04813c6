/*
 * Finds a field or method by name on a class or its superclasses, including non-public members,
 * and returns null when no class below Object declares it.
 */
package com.belnevia.widget.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

	public static Field getField(Class<?> type, String fieldName) {
		Class<?> clazz = type;
		// The search stops before Object, so members that only Object declares are never returned.
		while (clazz != Object.class) {
			try {
				return clazz.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				clazz = clazz.getSuperclass();
			}
		}
		return null;
	}

	public static Method getMethod(Class<?> type, String methodName, Class<?>... parameterTypes) {
		Class<?> clazz = type;
		while (clazz != Object.class) {
			try {
				// getDeclaredMethod needs the parameter types to match exactly, and the closest
				// class that declares a match wins.
				return clazz.getDeclaredMethod(methodName, parameterTypes);
			} catch (NoSuchMethodException e) {
				clazz = clazz.getSuperclass();
			}
		}
		return null;
	}
}
