/*
 * At start the application creates a parser with a context, calls parse once, and then applies
 * every module it gets back. Each module is declared as a meta-data entry whose key is the class
 * name and whose value is "ConfigModule"; parseModule loads each class reflectively and
 * instantiates it.
 */
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the {@link ConfigModule} implementations named in the manifest: every application
 * {@code <meta-data>} whose value is {@code "ConfigModule"} names one by its class name.
 */
public final class ManifestParser {
    /**
     * Only meta-data entries with exactly this value are treated as modules; all other meta-data
     * is ignored.
     */
    private static final String MODULE_VALUE = "ConfigModule";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    /**
     * Creates one instance of every named module. The meta-data bundle keeps no order, so the
     * modules come sorted by class name, which keeps the start order the same on every run.
     */
    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            // Without GET_META_DATA the returned ApplicationInfo has no metaData bundle.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // With no meta-data at all, the result is an empty list.
            if (metaData != null) {
                List<String> keys = new ArrayList<>(metaData.keySet());
                Collections.sort(keys);
                for (String key : keys) {
                    // Calling equals on the constant handles entries whose value is null or not a
                    // string, such as integer meta-data.
                    if (MODULE_VALUE.equals(metaData.get(key))) {
                        // For example, the key "a.b.CModule" with the value "ConfigModule" yields
                        // one instance of a.b.CModule.
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find ConfigModule implementation " + className, e);
        }
        Object module;
        try {
            // The class needs a no-argument constructor that can be called from here; otherwise
            // the reflective error is wrapped in a RuntimeException.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
        }
        // Catches a class that loads and instantiates but does not implement ConfigModule.
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
        }
        return (ConfigModule) module;
    }
}
