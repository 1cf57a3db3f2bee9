/*
 * Builds the action for a link, and looks up classes by name for ActionHandler.
 */
package com.ralrevel.common_eval_sdk.action;

/**
 * Turns a route link (message payload, push extra, workbench entry) into the action that opens it,
 * and loads page classes by name.
 */
public final class ClassLoaderUtil {
    private ClassLoaderUtil() {
    }

    public static Action resolve(String url) {
        // Always a new ActionHandler, even for a null or empty link, which handle then ignores.
        return new ActionHandler(url);
    }

    public static Action load(String url) {
        return resolve(url);
    }

    /** The class of that name, or null when the app has none. */
    public static Class<?> loadClass(String name) {
        try {
            // Passing false skips static initialisers, and a LinkageError counts as an absent
            // class too.
            return Class.forName(name, false, ClassLoaderUtil.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
