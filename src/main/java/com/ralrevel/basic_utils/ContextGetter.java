/*
 * Makes an application Context available through static access. When the platform creates this
 * ContentProvider, onCreate stores its context in the static context field and in a WeakReference.
 * Helper.getContext2 returns that cached value. If it was never set, it reads the current
 * Application out of android.app.ActivityThread by reflection and caches the result. The
 * provider's data methods return null or -1 and serve no data. Companion.get is a shortcut to the
 * same lookup through the shared helper instance.
 */
package com.ralrevel.basic_utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ContextGetter extends ContentProvider {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static final Helper helper = new Helper();
    /** Guards [context] and [contextRef] where both are read together. */
    public static final Object lock = new Object();
    /**
     * Set only in onCreate, alongside context. Helper reads context, not this reference.
     */
    public static volatile Reference<Context> contextRef;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The app context (see Helper.getContext2). */
        public Context get() { return helper.getContext2(); }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strArr, @Nullable String str, @Nullable String[] strArr2, @Nullable String str2) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    /**
     * Runs once when the platform creates the provider, and returning true reports a successful
     * start. From then on getContext2 finds context set and needs no reflection.
     */
    @Override
    public boolean onCreate() {
        context = getContext();
        contextRef = new WeakReference<>(context);
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String str, @Nullable String[] strArr) {
        return -1;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String str, @Nullable String[] strArr) {
        return -1;
    }

    public static final class Helper {
        /**
         * 反射获取 Application 上下文
         */
        public Application getApplication() {
            try {
                // Returns null, after printing the stack trace, when the class or method is
                // missing or when no ActivityThread was found. In that last case, invoking an
                // instance method on a null target throws, and the catch handles it.
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = getActivityThread();
                Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                if (app != null) {
                    return (Application) app;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Tries the static field first. It uses the public static method only when the field
         * yields null or could not be read.
         */
        public Object getActivityThread() {
            Object activityThread = getActivityThreadInActivityThreadStaticField();
            if (activityThread != null) {
                return activityThread;
            }
            return getActivityThreadInActivityThreadStaticMethod();
        }

        /**
         * 获取ActivityThread对象
         */
        @Nullable
        private Object getActivityThreadInActivityThreadStaticField() {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Field sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");
                sCurrentActivityThreadField.setAccessible(true);
                // The field is static, so get takes null as its target; setAccessible lets the
                // read go through whatever the field's access modifier is.
                Object sCurrentActivityThread = sCurrentActivityThreadField.get(null);
                return sCurrentActivityThread;
            } catch (Exception e) {
                Log.e("ContextGetter", "getActivityThreadInActivityThreadStaticField: " + e.getMessage());
            }
            return null;
        }

        /**
         * 获取ActivityThread对象
         */
        @Nullable
        private Object getActivityThreadInActivityThreadStaticMethod() {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method sCurrentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
                Object sCurrentActivityThread = sCurrentActivityThreadMethod.invoke(null);
                return sCurrentActivityThread;
            } catch (Exception e) {
                Log.e("ContextGetter", "getActivityThreadInActivityThreadStaticMethod: " + e.getMessage());
            }
            return null;
        }

        /**
         * 获得 Context
         */
        public final Context getContext() { return getContext2(); }

        /**
         * Reads the static field once into a local, so the null check and the return see the same
         * value. On a miss it stores whatever getApplication found, even null, and throws
         * IllegalStateException when no context is available either way.
         */
        public final Context getContext2() {
            Context context1 = context;
            if (context1 == null) {
                context1 = getApplication();
                context = context1;
            }
            if (context1 != null) {
                return context1;
            } else {
                throw new IllegalStateException("ContextGetter context == null".toString());
            }
        }
    }
}
