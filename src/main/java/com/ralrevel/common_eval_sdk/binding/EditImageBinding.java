/*
 * Binds a search input bar, made of an input field and two image views, which bind finds by id and
 * the constructor stores in final fields.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.databinding.BindingViews;
import androidx.viewbinding.ViewBinding;

public final class EditImageBinding implements ViewBinding {
    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final View root;

    /**
     * The third argument is stored in backView and the fourth in imageView, so the parameter named
     * extraImageView fills backView, not imageView.
     */
    public EditImageBinding(@NonNull View root, @NonNull EditText inputField, @NonNull ImageView extraImageView, @NonNull ImageView imageView) {
        this.root = root;
        this.inputField = inputField;
        this.backView = extraImageView;
        this.imageView = imageView;
    }

    /** The search input bar (layout_search_input_bar): et_search, iv_back and the clear button iv_del. */
    public static EditImageBinding bind(@NonNull View root) {
        // Following the argument order, iv_back ends up in backView and iv_del in imageView.
        return new EditImageBinding(root, BindingViews.require(root, R.id.et_search), BindingViews.require(root, R.id.iv_back),
                BindingViews.require(root, R.id.iv_del));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
