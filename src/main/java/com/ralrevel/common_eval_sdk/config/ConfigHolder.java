/*
 * Holds shared singleton markers for the view-binding setup, plus the lookup of an activity's
 * layout root. The nested classes carry no state, so the constants act only as identity values,
 * and defaultConfig is the same object as DEFAULT. All four root methods end in getRootView.
 */
package com.ralrevel.common_eval_sdk.config;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralrevel.common_eval_sdk.viewbinding.ConfigKey;

/**
 * Defaults of the view-binding delegates of the screens, and the root view an activity binding is
 * bound to (the first child of the content frame, i.e. the layout set with setContentView).
 */
public final class ConfigHolder {
    public static final class Companion implements ConfigKey {
    }

    public static final class Config {
    }

    public static final class Callback {
    }

    public static final class Key {
    }

    public static final Companion Companion = new Companion();
    public static final Config DEFAULT = new Config();
    public static final Config defaultConfig = DEFAULT;
    public static final Callback DEFAULT_CALLBACK = new Callback();
    public static final Key KEY = new Key();

    public static View getRootView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        // Before setContentView the content frame has no child, so this throws instead of
        // returning null; call it only after the layout is set.
        if (root == null) throw new IllegalStateException("Activity has no content view: " + activity);
        return root;
    }
    public static View findRootView(Activity activity) { return getRootView(activity); }
    public static View getActivityRoot(Activity activity) { return getRootView(activity); }
    public static View contents(Activity activity) { return getRootView(activity); }
}
