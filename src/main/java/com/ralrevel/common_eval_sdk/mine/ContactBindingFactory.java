/*
 * Builds the view binding for a fragment whose root is a LinearLayout holding the contact
 * RecyclerView. MineContactFragment's constructor passes it to FragmentUtils.viewBinding, which
 * calls invoke with that fragment.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.LinearRecyclerBinding;
import com.ralrevel.common_eval_sdk.support.ViewHelpers;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactBindingFactory extends Lambda implements Function1 {

    @Override
    public Object invoke(Object fragmentObject) {
        // The argument must be a Fragment whose view exists, because requireView throws before the
        // view is created or after it is destroyed.
        Fragment fragment = (Fragment) fragmentObject;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View root = fragment.requireView();
        RecyclerView recyclerView = (RecyclerView) ViewHelpers.findChildViewById(root, R.id.rv_contact);
        // A missing rv_contact fails at once, with the resource's full name, instead of producing
        // a binding with a null list.
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.rv_contact);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the fragment's root view is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new LinearRecyclerBinding((LinearLayout) root, recyclerView);
    }

    public ContactBindingFactory() {
        super(1);
    }
}
