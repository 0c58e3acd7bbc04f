/*
 * Stands in for ARouter's LogisticsCenter.loadRouterMap under Robolectric. It lists the class
 * files of the routes package in every class-path directory that holds it, and hands each table's
 * class name to the center's own register method, which it reaches by reflection.
 */
package com.mirovia.chat.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

/**
 * The host's part of ARouter's registration. In the app's build ARouter's register plugin writes, into
 * {@code LogisticsCenter.loadRouterMap()}, a {@code register(...)} call for each route table; here the same calls are
 * made for the tables found on the class path.
 */
@Implements(className = "com.alibaba.android.arouter.core.LogisticsCenter")
public class ShadowLogisticsCenter {

    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected static void loadRouterMap() throws Exception {
        Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
        Method register = center.getDeclaredMethod("register", String.class);
        // register is looked up with getDeclaredMethod, and setAccessible lets the call through
        // whatever access it is declared with.
        register.setAccessible(true);
        Enumeration<URL> dirs = center.getClassLoader().getResources(ROUTES.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only directory entries on disk are listed; a routes package found inside a jar gives
            // no list and registers nothing.
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                // Group classes are passed over. Any other class file is registered under its full
                // name, e.g. Foo.class becomes com.alibaba.android.arouter.routes.Foo.
                if (file.endsWith(".class") && !file.contains("$$Group$$")) {
                    register.invoke(null, ROUTES + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
    }
}
