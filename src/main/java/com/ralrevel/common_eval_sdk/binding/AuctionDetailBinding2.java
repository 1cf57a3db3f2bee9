/*
 * Gathers direct references to the views of one inflated layout: an image, several text views and
 * a RippleTextView under a ConstraintLayout root. The static bind method drives construction. It
 * looks up each required child by resource ID in a fixed order and calls the constructor only when
 * every lookup has returned non-null; otherwise it throws an exception that names the first
 * missing ID. getRoot then returns that root for the ViewBinding interface. Every field is public,
 * final and assigned once in the constructor, so callers read the views directly and the
 * references cannot be replaced later.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.ht_auction.ui.RippleTextView;
import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBinding;

public final class AuctionDetailBinding2 implements ViewBinding {

    /**
     * Top-level view of the layout. bind obtains it by casting the view passed in, so that view
     * must itself be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView auctionCount;

    @NonNull
    public final TextView auctionEndTime;

    @NonNull
    public final TextView auctionStartTime;

    @NonNull
    public final TextView extraView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView priceTypeView;

    @NonNull
    public final TextView statusView;

    /**
     * Typed as the custom RippleTextView rather than TextView. bind casts the found view to that
     * type, so the layout must declare this class at tv_sure or a ClassCastException follows.
     */
    @NonNull
    public final RippleTextView sureView;

    @NonNull
    public final TextView titleView;

    public AuctionDetailBinding2(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView imageView,
                                 @NonNull TextView auctionCount,
                                 @NonNull TextView auctionEndTime,
                                 @NonNull TextView auctionStartTime,
                                 @NonNull TextView extraView,
                                 @NonNull TextView priceView,
                                 @NonNull TextView priceTypeView,
                                 @NonNull TextView statusView,
                                 @NonNull RippleTextView sureView,
                                 @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.auctionCount = auctionCount;
        this.auctionEndTime = auctionEndTime;
        this.auctionStartTime = auctionStartTime;
        this.extraView = extraView;
        this.priceView = priceView;
        this.priceTypeView = priceTypeView;
        this.statusView = statusView;
        this.sureView = sureView;
        this.titleView = titleView;
    }

    /**
     * Satisfies ViewBinding by returning the stored root unchanged, which is the same object that
     * was passed to bind.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be the root of an already inflated layout that contains every looked-up
     * ID, and to be a ConstraintLayout. Lookups run strictly in sequence and stop at the first
     * miss, so a layout lacking several views reports only the earliest one in this order.
     */
    @NonNull
    public static AuctionDetailBinding2 bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed null check it still holds the ID of the view
        // that was not found. The exception message at the end relies on this.
        int id;
        // Labelled block that groups the lookup chain. Falling out of it through any failed null
        // check leads straight to the throw below.
        missingId:
        {
            id = R.id.iv_img;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(rootView, id);
            if (imageView != null) {
                // The cast happens only after the image lookup succeeds. If rootView is not a
                // ConstraintLayout, a ClassCastException is raised here instead of the
                // missing-view error.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.tv_auction_count;
                TextView auctionCount = (TextView) ViewUtils.findChildViewById(rootView, id);
                if (auctionCount != null) {
                    id = R.id.tv_auction_count_title;
                    TextView tvAuctionCountTitle = (TextView) ViewUtils.findChildViewById(rootView, id);
                    if (tvAuctionCountTitle != null) {
                        id = R.id.tv_auction_end_time;
                        TextView auctionEndTime = (TextView) ViewUtils.findChildViewById(rootView, id);
                        if (auctionEndTime != null) {
                            id = R.id.tv_auction_end_time_title;
                            TextView tvAuctionEndTimeTitle = (TextView) ViewUtils.findChildViewById(rootView, id);
                            if (tvAuctionEndTimeTitle != null) {
                                id = R.id.tv_auction_start_time;
                                TextView auctionStartTime = (TextView) ViewUtils.findChildViewById(rootView, id);
                                if (auctionStartTime != null) {
                                    id = R.id.tv_auction_start_time_title;
                                    TextView tvAuctionStartTimeTitle = (TextView) ViewUtils.findChildViewById(rootView, id);
                                    if (tvAuctionStartTimeTitle != null) {
                                        id = R.id.tv_extra;
                                        TextView extraView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                        if (extraView != null) {
                                            id = R.id.tv_price;
                                            TextView priceView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                            if (priceView != null) {
                                                id = R.id.tv_price_type;
                                                TextView priceTypeView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                                if (priceTypeView != null) {
                                                    id = R.id.tv_status;
                                                    TextView statusView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                                    if (statusView != null) {
                                                        id = R.id.tv_sure;
                                                        RippleTextView sureView = (RippleTextView) ViewUtils.findChildViewById(rootView, id);
                                                        if (sureView != null) {
                                                            id = R.id.tv_title;
                                                            TextView titleView = (TextView) ViewUtils.findChildViewById(rootView, id);
                                                            if (titleView != null) {
                                                                // Reached only when every lookup in the chain
                                                                // returned non-null. The argument order must match
                                                                // the constructor exactly, since most arguments
                                                                // share the type TextView and a swap would compile
                                                                // without complaint.
                                                                return new AuctionDetailBinding2(constraintLayout, imageView, auctionCount, auctionEndTime, auctionStartTime, extraView, priceView, priceTypeView, statusView, sureView, titleView);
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
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the numeric ID into its
        // full name, so a missing tv_price yields a message ending in ":id/tv_price". Throwing
        // instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
