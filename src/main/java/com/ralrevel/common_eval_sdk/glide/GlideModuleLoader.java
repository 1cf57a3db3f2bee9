/*
 * Creates a GlideModule from a fully qualified class name by reflection, using its no-argument
 * constructor. A class that cannot be found becomes an IllegalArgumentException. Every constructor
 * failure becomes a RuntimeException that names the class.
 */
package com.ralrevel.common_eval_sdk.glide;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final  class GlideModuleLoader {
    public static GlideModule instantiate(String className) {
            Object module;
            try {
                // module first holds the Class object and is later replaced by the instance, which
                // is why it is typed Object.
                module = Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
            }
            try {
                module = ((Class) module).getDeclaredConstructor().newInstance();
            } catch (InstantiationException e) {
                throwInstantiateError((Class) module, e);
                // throwInstantiateError always throws, so throw null is never reached; it only
                // lets Java see that module is assigned on every path past the try.
                throw null;
            } catch (IllegalAccessException e) {
                throwInstantiateError((Class) module, e);
                throw null;
            } catch (NoSuchMethodException e) {
                throwInstantiateError((Class) module, e);
                throw null;
            } catch (InvocationTargetException e) {
                throwInstantiateError((Class) module, e);
                throw null;
            }
            // A class that constructs but does not implement GlideModule is rejected, and the
            // built instance appears in the message.
            if (!(module instanceof GlideModule)) {
                throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
            } else {
                return (GlideModule) module;
            }
        }

        public static void throwInstantiateError(Class<?> clazz, Exception cause) {
            throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, cause);
        }
}
