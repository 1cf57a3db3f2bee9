/*
 * Static Java entry points: show and hide delegate to ViewExtKt, and setEnabledState sets the flag
 * directly on the view.
 */
package com.ralrevel.common_eval_sdk.views;

import android.view.View;

import com.ralrevel.common_eval_sdk.padding.ViewExtKt;

/** Shows, hides, enables and disables views. */
public final class ViewExtensions {
    public static void show(View view) { ViewExtKt.show(view); }
    public static void hide(View view) { ViewExtKt.hide(view); }
    public static void setEnabledState(View view, boolean enabled) { view.setEnabled(enabled); }
}
