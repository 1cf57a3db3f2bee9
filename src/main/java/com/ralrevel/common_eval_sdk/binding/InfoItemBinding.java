/*
 * Holds a RelativeLayout root with an ImageView, a DrawableTextView and a TextView. bind finds the
 * three children by ID in order and constructs the instance only when all are present; otherwise
 * it throws an exception naming the first ID not found. getRoot returns the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBinding;

public final class InfoItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final DrawableTextView infoView;

    @NonNull
    public final TextView titleView;

    public InfoItemBinding(@NonNull RelativeLayout rootView,
                           @NonNull ImageView imageView,
                           @NonNull DrawableTextView infoView,
                           @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoView = infoView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout whose tree holds iv_btn, tv_info and tv_title. A miss
     * stops the chain at that ID.
     */
    @NonNull
    public static InfoItemBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a failed check it names the view that was not found.
        int id;
        missingId:
        {
            // The view with ID iv_btn is stored in the field imageView, so callers reach it under
            // that field name.
            id = R.id.iv_btn;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.tv_info;
                // Cast to the custom DrawableTextView. The layout must declare that class at
                // tv_info, or the cast fails with a ClassCastException.
                DrawableTextView infoView = (DrawableTextView) ViewUtils.findChildViewById(rootView, id);
                if (infoView != null) {
                    id = R.id.tv_title;
                    TextView titleView = (TextView) ViewUtils.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // The root is cast to RelativeLayout only here, after all three lookups
                        // have succeeded.
                        return new InfoItemBinding((RelativeLayout) rootView, imageView, infoView,
                                titleView);
                    }
                }
            }
        }
        // With tv_info absent, id equals R.id.tv_info, and getResourceName renders it as a name
        // ending in ":id/tv_info" in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
