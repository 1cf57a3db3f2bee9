/*
 * Gathers references to the views of one inflated layout under a ConstraintLayout root: a
 * ConstraintLayout Group, an image, several text views and a RippleTextView. bind looks up the
 * nine required children by resource ID one after another. Only if all of them are found does it
 * cast the root and call the constructor; the first missing ID ends the chain and is reported in
 * the thrown exception. getRoot returns the same root view to ViewBinding callers.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBinding;

public final class AuctionItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper. Setting its visibility applies to every view it references in the
     * layout, so hiding it can hide several of the views below at once.
     */
    @NonNull
    public final Group groupOtherInfo;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView extraView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView priceTypeView;

    @NonNull
    public final TextView statusOrTimeView;

    @NonNull
    public final RippleTextView sureView;

    @NonNull
    public final TextView titleView;

    /**
     * Assigns each argument to its field with no run-time checks. Seven parameters are TextView or
     * its subclass, so the argument order alone decides which field receives which view.
     */
    public AuctionItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull Group groupOtherInfo,
                              @NonNull ImageView imageView,
                              @NonNull TextView descView,
                              @NonNull TextView extraView,
                              @NonNull TextView priceView,
                              @NonNull TextView priceTypeView,
                              @NonNull TextView statusOrTimeView,
                              @NonNull RippleTextView sureView,
                              @NonNull TextView titleView) {
        this.rootView = rootView;
        this.groupOtherInfo = groupOtherInfo;
        this.imageView = imageView;
        this.descView = descView;
        this.extraView = extraView;
        this.priceView = priceView;
        this.priceTypeView = priceTypeView;
        this.statusOrTimeView = statusOrTimeView;
        this.sureView = sureView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookup order matters only for error reporting. When several IDs are absent, the message
     * names whichever comes first here, starting with group_other_info.
     */
    @NonNull
    public static AuctionItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once a check fails, it still names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.group_other_info;
            Group groupOtherInfo = (Group) ViewUtils.findChildViewById(rootView, id);
            if (groupOtherInfo != null) {
                id = R.id.iv_img;
                ImageView imageView = (ImageView) ViewUtils.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.tv_desc;
                    TextView descView = (TextView) ViewUtils.findChildViewById(rootView, id);
                    if (descView != null) {
                        id = R.id.tv_extra;
                        TextView extraView = (TextView) ViewUtils.findChildViewById(rootView, id);
                        if (extraView != null) {
                            id = R.id.tv_price;
                            TextView priceView = (TextView) ViewUtils.findChildViewById(rootView, id);
                            if (priceView != null) {
                                id = R.id.tv_price_type;
                                TextView priceTypeView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                if (priceTypeView != null) {
                                    id = R.id.tv_status_or_time;
                                    TextView statusOrTimeView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                    if (statusOrTimeView != null) {
                                        id = R.id.tv_sure;
                                        RippleTextView sureView = (RippleTextView) ViewUtils.findChildViewById(rootView, id);
                                        if (sureView != null) {
                                            id = R.id.tv_title;
                                            TextView titleView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                            if (titleView != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all nine lookups have succeeded. A wrong
                                                // root type therefore shows up as a
                                                // ClassCastException only for a layout that
                                                // otherwise binds.
                                                return new AuctionItemBinding((ConstraintLayout) rootView,
                                                        groupOtherInfo, imageView, descView, extraView, priceView, priceTypeView, statusOrTimeView, sureView,
                                                        titleView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With tv_desc absent, for example, id still equals R.id.tv_desc and the message ends with
        // ":id/tv_desc". bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
