/*
 * Binds an item view rooted at a ConstraintLayout with an icon, a delete button, an image, a video
 * tag and a position label. bind searches the inflated tree for each child by id in a fixed order
 * and either returns a complete binding or throws naming the first id it could not find. Each view
 * is exposed twice, under a descriptive name and under an id-style alias, and both names hold the
 * same object.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTileItemBinding implements ViewBinding {
    @NonNull
    public final DrawableTextView icon;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ImageView videoTagView;

    @NonNull
    public final ConstraintLayout root;

    /** The same views under their layout-id names (dtv_icon, iv_delete, iv_img, iv_video_tag, tv_position). */
    @NonNull public final DrawableTextView dtvIcon;
    @NonNull public final ImageView ivDelete, ivImg, ivVideoTag;
    @NonNull public final TextView tvPosition;

    /**
     * Each alias is assigned the same argument as its descriptive field and all are final, so for
     * example ivImg == imageView holds for the binding's whole life.
     */
    public ImageTileItemBinding(@NonNull ConstraintLayout root, @NonNull DrawableTextView icon, @NonNull ImageView deleteButton, @NonNull ImageView imageView, @NonNull ImageView videoTagView, @NonNull TextView positionText) {
        this.root = root;
        this.icon = icon;
        this.deleteButton = deleteButton;
        this.imageView = imageView;
        this.videoTagView = videoTagView;
        this.positionText = positionText;
        this.dtvIcon = icon;
        this.ivDelete = deleteButton;
        this.ivImg = imageView;
        this.ivVideoTag = videoTagView;
        this.tvPosition = positionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTileItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block with its id set.
        int id;
        // Order decides the error: if iv_img and tv_position are both missing, the block breaks at
        // iv_img and only that id is reported.
        missingId: {
            id = R.id.dtv_icon;
            DrawableTextView icon = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_video_tag;
            ImageView videoTagView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoTagView == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ImageTileItemBinding((ConstraintLayout) rootView, icon, deleteButton, imageView, videoTagView, positionText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // something ending in id/iv_img rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
