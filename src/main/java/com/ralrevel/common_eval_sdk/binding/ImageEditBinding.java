/*
 * Collects three ImageViews and a RelativeLayout under a ConstraintLayout root. bind resolves the
 * four children by ID in order and builds the instance only when all of them exist; otherwise it
 * throws an exception naming the first missing ID. getRoot returns the root that was passed to
 * bind.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBinding;

public final class ImageEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView addView;

    @NonNull
    public final ImageView deleteView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout imageContainer;

    public ImageEditBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView addView,
                            @NonNull ImageView deleteView,
                            @NonNull ImageView imageView,
                            @NonNull RelativeLayout imageContainer) {
        this.rootView = rootView;
        this.addView = addView;
        this.deleteView = deleteView;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated layout's root and must be a ConstraintLayout. The lookups are
     * iv_add, iv_delete, iv_img and rl_img, in that order.
     */
    @NonNull
    public static ImageEditBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a miss it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.iv_add;
            ImageView addView = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (addView != null) {
                id = R.id.iv_delete;
                ImageView deleteView = (ImageView) ViewUtils.findChildViewById(rootView, id);
                if (deleteView != null) {
                    id = R.id.iv_img;
                    ImageView imageView = (ImageView) ViewUtils.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.rl_img;
                        // Last lookup in the chain. Its cast requires the view at rl_img to be a
                        // RelativeLayout or a subclass.
                        RelativeLayout imageContainer = (RelativeLayout) ViewUtils.findChildViewById(rootView, id);
                        if (imageContainer != null) {
                            // The root is cast only after all four children were found. If it is
                            // not a ConstraintLayout, this line raises a ClassCastException rather
                            // than the missing-view error.
                            return new ImageEditBinding((ConstraintLayout) rootView, addView,
                                    deleteView, imageView, imageContainer);
                        }
                    }
                }
            }
        }
        // If iv_delete is absent, for example, id still holds R.id.iv_delete and the message ends
        // with ":id/iv_delete". Throwing here means bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
