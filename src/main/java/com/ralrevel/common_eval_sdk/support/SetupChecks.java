/*
 * Java entry points that both forward to Concat.checkArgsAndIsInterface, so the two methods behave
 * identically.
 */
package com.ralrevel.common_eval_sdk.support;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.util2.Concat;

/** Checks of a list setup: adapter and list are set; whether the model type is an interface. */
public final class SetupChecks {
    /**
     * The name strings travel along with the adapter and the list; the result is whatever Concat
     * reports for the type.
     */
    public static boolean isInterfaceType(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) { return Concat.checkArgsAndIsInterface(adapter, adapterName, view, viewName, type); }
    public static boolean isInterfaceModel(BindingAdapter adapter, String adapterName, RecyclerView view, String viewName, Class type) { return Concat.checkArgsAndIsInterface(adapter, adapterName, view, viewName, type); }
}
