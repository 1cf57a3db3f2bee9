/*
 * Shows a bottom action bar for an auction page: a follow toggle, a second text button and a main
 * offer button, all inflated from one layout and held in a DrawableRippleBinding. Callers first
 * call bind() to supply the host activity, loading dialog, auction id and price callback. They
 * then push data through one of three setters, each of which packs room type, auction status,
 * order status and prices into a BottomBarStatus for setStatusInternal. That method picks the main
 * button's label, enabled state and click listener, then either dismisses the offer sheet open in
 * the host activity or feeds it the new prices. Both sheet paths throw while the activity is
 * unset, so bind() must come before any status update.
 */
package com.ralrevel.ht_auction.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.adapter.StatusClickListener;
import com.ralrevel.common_eval_sdk.auctionoffer.AuctionOfferDialog;
import com.ralrevel.common_eval_sdk.auctionoffer.AuctionOfferDialog.OfferDelegate;
import com.ralrevel.common_eval_sdk.auctionoffer.AuctionOfferDialog.PriceInfo;
import com.ralrevel.common_eval_sdk.auctionoffer.PriceChangeCallback;
import com.ralrevel.common_eval_sdk.binding.DrawableRippleBinding;
import com.ralrevel.common_eval_sdk.http.PriceFormatKt;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.common_eval_sdk.vincamera.ActionClickListener;
import com.ralrevel.common_eval_sdk.vincamera.IndexedClickListener;
import com.ralrevel.common_eval_sdk.vincamera.MultiClickListener;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetDetailBaseInfo;
import com.ralrevel.ht_auction.module.auction.asset.data.TargetAuctionInfo;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.huitong.yunhuipai.R;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class AuctionBottomBar extends RelativeLayout {
    public static final int INITIAL_VALUE = 0;
    public final DrawableRippleBinding binding;
    /**
     * Assigned only in bind(); setStatusInternal and dismissPaymentSheet throw an
     * uninitialized-property exception while it is still null.
     */
    public AppCompatActivity activity;
    public long auctionId;
    public LoadingDialog loading;
    public Function0<Unit> onPaymentListener;
    /**
     * Starts at 1 in the constructor. The Auction and AssetDetailBaseInfo setters replace it only
     * when their input carries a room type, and setTargetInfo reuses whatever value was stored
     * last.
     */
    public int roomType;
    public PriceChangeCallback statusCallback;

    /**
     * Immutable snapshot of everything setStatusInternal needs, built fresh on each update so no
     * branch reads half-updated fields.
     */
    public static final class BottomBarStatus {
        public final int auctionStatus;
        public final int orderStatus;
        public final PriceInfo price;
        public final int roomType;

        public BottomBarStatus(int roomType, int auctionStatus, int orderStatus, PriceInfo price) {
            this.roomType = roomType;
            this.auctionStatus = auctionStatus;
            this.orderStatus = orderStatus;
            this.price = price;
        }
    }

    public final Function0<Unit> getOnPaymentListener() {
        return this.onPaymentListener;
    }

    public final void setOnPaymentListener(Function0<Unit> function0) {
        this.onPaymentListener = function0;
    }

    public AuctionBottomBar(Context context) {
        this(context, null, 1);
    }

    public AuctionBottomBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 1);
    }

    /**
     * Each required child is looked up in turn, and missingId is advanced before each lookup, so
     * the thrown exception names the first view that is absent from the inflated layout.
     */
    public AuctionBottomBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.view_auction_detail_bottom_bar, this);
        int missingId = R.id.tv_follow;
        DrawableTextView drawableTextView = (DrawableTextView) ViewUtils.findChildViewById(this, R.id.tv_follow);
        if (drawableTextView != null) {
            missingId = R.id.tv_kefu;
            DrawableTextView drawableTextView2 = (DrawableTextView) ViewUtils.findChildViewById(this, R.id.tv_kefu);
            if (drawableTextView2 != null) {
                missingId = R.id.tv_offer_price;
                RippleTextView rippleTextView = (RippleTextView) ViewUtils.findChildViewById(this, R.id.tv_offer_price);
                if (rippleTextView != null) {
                    this.binding = new DrawableRippleBinding(this, drawableTextView, drawableTextView2, rippleTextView);
                    // Reads only the background and elevation attributes, in that order, so
                    // indexes 0 and 1 below map to them; this only checks whether the XML set
                    // them.
                    TypedArray array = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.background, android.R.attr.elevation});
                    Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026ndroid.R.attr.elevation))");
                    if (!array.hasValue(0)) {
                        // -1 as an ARGB int is opaque white; it is applied only when the XML gives
                        // no background.
                        setBackgroundColor(-1);
                    }
                    if (!array.hasValue(1)) {
                        // Without an elevation attribute, a default of 4dp is converted to pixels
                        // and set through ViewCompat.
                        float elevation = ViewUtils.dpToPx(4);
                        androidx.core.view.ViewCompat.setElevation(this, elevation);
                    }
                    // Recycled once both hasValue checks are done; the array must not be read
                    // after this.
                    array.recycle();
                    this.roomType = 1;
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null auction keeps the stored room type and falls back to auction status 2, order status 6
     * and an all-null PriceInfo, so it takes the status 1/2 branch and closes any open offer
     * sheet.
     */
    public final void setAuctionInfo(Auction auction) {
        roomType = auction != null ? auction.getAuctionRoomType() : roomType;
        setStatusInternal(new BottomBarStatus(roomType, auction != null ? auction.getAuctionStatus() : 2, auction != null ? auction.getOrderStatus() : 6, new PriceInfo(auction != null ? auction.getStartingPrice() : null, auction != null ? auction.getCurrentPrice() : null, auction != null ? auction.getMyPrice() : null, auction != null ? Double.valueOf(auction.getBidIncrement()) : null)));
    }

    public final void setAuctionInfo(AssetDetailBaseInfo assetInfo) {
        Integer auctionRoomType;
        // The room type is a boxed Integer here, so a null asset or a null room type both keep the
        // stored value before unboxing.
        if (assetInfo == null || (auctionRoomType = assetInfo.getAuctionRoomType()) == null) {
            auctionRoomType = roomType;
        }
        roomType = auctionRoomType.intValue();
        setStatusInternal(new BottomBarStatus(roomType, assetInfo != null ? assetInfo.getAuctionStatus() : 2, assetInfo != null ? assetInfo.getOrderStatus() : 6, new PriceInfo(assetInfo != null ? assetInfo.getStartingPrice() : null, assetInfo != null ? assetInfo.getCurrentPrice() : null, assetInfo != null ? assetInfo.getMyPrice() : null, assetInfo != null ? Double.valueOf(assetInfo.getBidIncrement()) : null)));
    }

    /**
     * The argument must be non-null, since every field is read without a check; the room type is
     * never taken from it, only reused.
     */
    public final void setTargetInfo(TargetAuctionInfo assetInfo) {
        setStatusInternal(new BottomBarStatus(roomType, assetInfo.getAuctionStatus(), assetInfo.getOrderStatus(), new PriceInfo(assetInfo.getStartingPrice(), assetInfo.getCurrentPrice(), assetInfo.getMyPrice(), assetInfo.getBidIncrement())));
    }

    private final void setStatusInternal(BottomBarStatus status) {
        // Only while bidding is open does an open offer sheet stay and get the new prices
        boolean dismiss = true;
        // Disabled first so that only the branches that re-enable it leave it clickable: auction
        // status 3, and status 5 with order status 1.
        this.binding.rippleText.setEnabled(false);
        DrawableRippleBinding viewBinding = this.binding;
        switch (status.auctionStatus) {
            case 3:
                // A missing or non-positive myPrice shows the plain label; otherwise the label
                // embeds formatWan(myPrice). For example, a myPrice of 0.0 still gets the plain
                // label.
                if (status.price.myPrice == null || status.price.myPrice.doubleValue() <= 0.0d) {
                    viewBinding.rippleText.setText("\u53bb\u51fa\u4ef7");
                } else {
                    viewBinding.rippleText.setText("\u5df2\u51fa\u4ef7" + PriceFormatKt.formatWan(status.price.myPrice) + " | \u4fee\u6539");
                }
                viewBinding.rippleText.setEnabled(true);
                // The listener receives this bar and the whole status, so a tap acts on the prices
                // of this update.
                viewBinding.rippleText.setOnClickListener(new StatusClickListener(this, status, 3));
                dismiss = false;
                break;
            // Same label rule as status 3, but the button stays disabled and the offer sheet is
            // dismissed.
            case 4:
                if (status.price.myPrice == null || status.price.myPrice.doubleValue() <= 0.0d) {
                    viewBinding.rippleText.setText("\u53bb\u51fa\u4ef7");
                } else {
                    viewBinding.rippleText.setText("\u5df2\u51fa\u4ef7" + PriceFormatKt.formatWan(status.price.myPrice) + " | \u4fee\u6539");
                }
                break;
            case 1:
            case 2:
                viewBinding.rippleText.setText("\u5373\u5c06\u5f00\u59cb");
                break;
            case 5:
                // Only for status 5 does the order status matter. For example, order status 1 gets
                // an enabled button with an ActionClickListener bound to this bar; 2 through 5
                // share one label.
                switch (status.orderStatus) {
                    case 0:
                        viewBinding.rippleText.setText("\u5df2\u7ed3\u675f");
                        break;
                    case 1:
                        viewBinding.rippleText.setText("\u53bb\u652f\u4ed8");
                        viewBinding.rippleText.setEnabled(true);
                        viewBinding.rippleText.setOnClickListener(new ActionClickListener(this, 10));
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        viewBinding.rippleText.setText("\u5df2\u652f\u4ed8");
                        break;
                    case 6:
                        viewBinding.rippleText.setText("\u5df2\u5173\u95ed");
                        break;
                    // Order statuses outside 0 to 6 reuse the label of order status 0.
                    default:
                        viewBinding.rippleText.setText("\u5df2\u7ed3\u675f");
                        break;
                }
                break;
            case 6:
                viewBinding.rippleText.setText("\u5df2\u7ed3\u675f");
                break;
            default:
                // Unrecognised auction statuses show a prefix label followed by the raw number.
                viewBinding.rippleText.setText("\u72b6\u6001\uff1a" + status.auctionStatus);
                break;
        }
        if (dismiss) {
            dismissPaymentSheet();
            return;
        }
        AuctionOfferDialog.Companion companion = AuctionOfferDialog.Companion;
        AppCompatActivity host = this.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // If no offer sheet is open in the host activity, the update ends here with nothing to
        // refresh.
        AuctionOfferDialog findDialog = companion.findDialog(host);
        if (findDialog != null) {
            PriceInfo priceInfo = status.price;
            Intrinsics.checkNotNullParameter(priceInfo, "price");
            // The open sheet's view is re-bound through its delegate with the new PriceInfo; a
            // sheet whose delegate was never set throws instead.
            OfferDelegate offerDelegate = findDialog.delegate;
            if (offerDelegate != null) {
                View requireView = findDialog.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                offerDelegate.bindPriceInfo(requireView, priceInfo);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("delegate");
            throw null;
        }
    }

    /**
     * Stores the collaborators later reads rely on. The second text button's listener is created
     * here because it needs the activity, and calling bind again replaces it.
     */
    public final void bind(AppCompatActivity activity, LoadingDialog loading, long auctionId, PriceChangeCallback statusCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(loading, "loading");
        this.activity = activity;
        this.loading = loading;
        this.auctionId = auctionId;
        this.statusCallback = statusCallback;
        this.binding.textSecond.setOnClickListener(new IndexedClickListener(activity, 12));
    }

    /**
     * Closes the offer sheet found in the host activity, if one is open. It returns quietly when
     * there is none, but throws if bind() has not set the activity.
     */
    public final void dismissPaymentSheet() {
        AuctionOfferDialog.Companion companion = AuctionOfferDialog.Companion;
        AppCompatActivity host = this.activity;
        if (host != null) {
            BottomSheetDialogFragment findDialog = companion.findDialog(host);
            if (findDialog != null) {
                findDialog.dismiss();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * The selected state and the label both follow the flag, and a new click listener bound to
     * this bar replaces the previous one on every call.
     */
    public final void setFollowStatus(boolean follow) {
        this.binding.textFirst.setSelected(follow);
        this.binding.textFirst.setText(follow ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8");
        this.binding.textFirst.setOnClickListener(new MultiClickListener(this, 9));
    }
}
