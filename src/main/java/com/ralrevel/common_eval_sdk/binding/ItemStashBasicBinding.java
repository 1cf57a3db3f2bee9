/*
 * Binds one key and value row of a stash record by finding its two text views under an inflated
 * row root. bind checks both ids before building the object, so a binding it returns always holds
 * two found views.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huitong.yunhuipai.R;

/**
 * Binding of item_stash_basic: one key (tv_title) and value (tv_content) row of a stash record.
 */
public final class ItemStashBasicBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView tvKey;
    @NonNull public final TextView tvValue;

    public ItemStashBasicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKey, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStashBasicBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched, so the exception below names the lookup
        // that failed. It names tv_title if the key view is missing, and tv_content if the key is
        // found but the value view is not.
        int id = R.id.tv_title;
        TextView tvKey = ViewBindings.findChildViewById(rootView, id);
        if (tvKey != null) {
            id = R.id.tv_content;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue != null) {
                return new ItemStashBasicBinding((LinearLayout) rootView, tvKey, tvValue);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
