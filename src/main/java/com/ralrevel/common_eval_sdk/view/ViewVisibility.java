/*
 * Java wrappers that pass show and hide straight on to ViewExtensions, which in turn calls
 * ViewExtKt.
 */
package com.ralrevel.common_eval_sdk.view;

import android.view.View;

import com.ralrevel.common_eval_sdk.views.ViewExtensions;

/** Shows and hides views (see views.ViewExtensions). */
public final class ViewVisibility {
    public static void show(View view) { ViewExtensions.show(view); }
    public static void hide(View view) { ViewExtensions.hide(view); }
}
