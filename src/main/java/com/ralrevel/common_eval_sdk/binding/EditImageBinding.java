package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralrevel.common_eval_sdk.viewbinding.BindingTag;

/**
 * Exposes only the input field and one image.
 */
public final class EditImageBinding implements BindingTag {
    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View root;

    /**
     * extraImageView is accepted but never stored; it sits between the two stored arguments, so
     * watch the ImageView order.
     */
    public EditImageBinding(@NonNull View root, @NonNull EditText inputField, @NonNull ImageView extraImageView, @NonNull ImageView imageView) {
        this.root = root;
        this.inputField = inputField;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
