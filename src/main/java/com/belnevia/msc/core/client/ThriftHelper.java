/*
 * Reflection helpers that relate Thrift-generated service types through the nested class suffixes
 * $Iface, $AsyncIface and $Client. From any nested interface they find the outer service class,
 * build its $Client over a protocol, and find the $Iface method to call for a method name.
 * Constructors and methods are cached in static HashMaps with no locking, so later lookups skip
 * the scan.
 */
package com.belnevia.msc.core.client;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;

public final class ThriftHelper {

    public static String IFACE_NAME = "$Iface";

    public static String ASYNC_IFACE_NAME = "$AsyncIface";

    public static String CLIENT_NAME = "$Client";

    public static final Map<Class, Constructor> CACHE = new HashMap<Class, Constructor>();

    private static final Map<String, Method> METHOD_CACHE = new HashMap<String, Method>();

    private ThriftHelper() {
    }

    /**
     * Finds the nested $Client constructor that takes a TProtocol, e.g. Foo$Client(TProtocol) for
     * Foo$Iface, and throws IllegalArgumentException when the outer class has none.
     */
    public static Constructor getClientConstructor(Class serviceIface) throws Exception {
        Class ifaceOut = ThriftHelper.getOutClass(serviceIface);
        Constructor constructor = CACHE.get(ifaceOut);
        if (constructor == null) {
            for (Class c : ifaceOut.getDeclaredClasses()) {
                if (c.getName().endsWith(ThriftHelper.CLIENT_NAME)) {
                    constructor = c.getConstructor(TProtocol.class);
                    CACHE.put(ifaceOut, constructor);
                    break;
                }
            }
        }
        if (constructor == null) {
            throw new IllegalArgumentException("Client constructor not found, invalid thrift service interface");
        }
        return constructor;
    }

    public static Object buildClient(Class serviceIface, TProtocol protocol) throws Exception {
        return getClientConstructor(serviceIface).newInstance(protocol);
    }

    /**
     * A top-level class has no enclosing class, so the class itself is returned.
     */
    public static Class getOutClass(Class iface) {
        Class clazz = iface.getEnclosingClass();
        return clazz != null ? clazz : iface;
    }

    /**
     * The cache key is the asked-for interface name plus the method name, e.g. Foo$AsyncIface.get,
     * so async and sync lookups are stored apart even when they resolve to the same method.
     */
    public static Method getClientMethod(Class serviceIface, String method) {
        String ifaceName = serviceIface.getName();
        String key = ifaceName + "." + method;
        Method clientMethod = METHOD_CACHE.get(key);
        if (clientMethod == null) {
            // For an async interface the $Iface method of the same name is used, since it matches
            // the arguments left once the callback is removed.
            if (ifaceName.endsWith(ThriftHelper.ASYNC_IFACE_NAME)) {
                Class ifaceOut = ThriftHelper.getOutClass(serviceIface);
                for (Class c : ifaceOut.getDeclaredClasses()) {
                    if (c.getName().endsWith(ThriftHelper.IFACE_NAME)) {
                        serviceIface = c;
                        break;
                    }
                }
            }
            // The first public method with the name is taken, so an overloaded name resolves to
            // whichever one getMethods lists first.
            for (Method m : serviceIface.getMethods()) {
                if (m.getName().equals(method)) {
                    m.setAccessible(true);
                    clientMethod = m;
                    METHOD_CACHE.put(key, m);
                    break;
                }
            }
        }

        if (clientMethod == null) {
            throw new IllegalArgumentException("Method " + key + " not found");
        }
        return clientMethod;
    }

}
