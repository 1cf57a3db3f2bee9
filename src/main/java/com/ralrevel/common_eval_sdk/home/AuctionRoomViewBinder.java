/*
 * Row binder for the home auction list. On each bind it gets an AuctionRoomItemBinding for the row
 * view, building it from the view's children on first use and caching it in the view's tag. It
 * then fills the name, count, status, start and end text views from the row's AuctionRoom model.
 * Building the binding checks that every expected child exists, including title views and a
 * divider it does not keep, and throws with the first missing ID. It holds no state, so one
 * INSTANCE serves every row.
 */
package com.ralrevel.common_eval_sdk.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.binding.AuctionRoomItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.data.AuctionRoomStatus;
import com.ralrevel.ht_auction.data.AuctionType;
import com.ralrevel.ht_auction.module.home.data.AuctionRoom;
import com.huitong.yunhuipai.R;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class AuctionRoomViewBinder extends Lambda implements Function1 {
    public static final AuctionRoomViewBinder INSTANCE = new AuctionRoomViewBinder();

    public AuctionRoomViewBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onBind");
        // The item binding is cached in the item view's tag once created.
        Object tag = bindingHolder.itemView.getTag(R.id.tag_view_holder_bing);
        AuctionRoomItemBinding auctionRoomItemBinding;
        // Labeled block: both a fresh binding and a cached one leave it with
        // auctionRoomItemBinding set. Only the failure path falls out of the nested checks to the
        // throw.
        bound: {
            // A missing tag, or one that is not a ViewBinding, means this row view has not been
            // bound before.
            if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
                View view = bindingHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "this.itemView");
                // i tracks the ID being looked up. Each step reassigns it before its lookup, so
                // when a check fails the error reports that ID.
                int i = R.id.tv_auction_count;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_auction_count);
                if (textView != null) {
                    i = R.id.tv_auction_count_title;
                    // The title views and v_title_line must exist, but only the five value views
                    // are handed to the binding.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_auction_count_title)) != null) {
                        i = R.id.tv_auction_end;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_auction_end);
                        if (textView2 != null) {
                            i = R.id.tv_auction_end_title;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_auction_end_title)) != null) {
                                i = R.id.tv_auction_name;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_auction_name);
                                if (textView3 != null) {
                                    i = R.id.tv_auction_start;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_auction_start);
                                    if (textView4 != null) {
                                        i = R.id.tv_auction_start_title;
                                        if (((TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_auction_start_title)) != null) {
                                            i = R.id.tv_auction_status;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_auction_status);
                                            if (textView5 != null) {
                                                i = R.id.v_title_line;
                                                if (ViewBindings.findChildViewById(view, R.id.v_title_line) != null) {
                                                    // The row's root view must itself be a
                                                    // ConstraintLayout; the cast throws otherwise.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    auctionRoomItemBinding = new AuctionRoomItemBinding(constraintLayout,
                                                            textView, textView2, textView3, textView4, textView5);
                                                    // Caching the binding lets later binds of the same
                                                    // recycled view skip the child lookups.
                                                    bindingHolder.itemView.setTag(R.id.tag_view_holder_bing,
                                                            auctionRoomItemBinding);
                                                    break bound;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the failing ID
                // into its resource name for the message.
                String id = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(id));
            }
            auctionRoomItemBinding = (AuctionRoomItemBinding) tag;
        }
        // The holder's model is cast to AuctionRoom; HomeFragment registers this binder alongside
        // the AuctionRoom type.
        AuctionRoom auctionRoom = (AuctionRoom) bindingHolder.getModel();
        // AuctionType builds the name text as a span from the room name and its auction type.
        auctionRoomItemBinding.name.setText(AuctionType.INSTANCE.toAuctionTypeSpan(auctionRoom.getName(), Integer.valueOf(auctionRoom.getAuctionType())));
        TextView textView6 = auctionRoomItemBinding.count;
        // The count text is the number followed by one of two suffixes. A getTargetType() of 1
        // picks the first suffix and any other value picks the second, so a count of 5 with target
        // type 1 shows 5 followed by the first suffix.
        String format = String.format("%d%s", Arrays.copyOf(new Object[]{Integer.valueOf(auctionRoom.getCount()), auctionRoom.getTargetType() == 1 ? "辆" : "个"}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        textView6.setText(format);
        // AuctionRoomStatus builds the status span from the numeric status.
        auctionRoomItemBinding.status.setText(AuctionRoomStatus.INSTANCE.toSpan(Integer.valueOf(auctionRoom.getStatus())));
        // Start and end times are shown exactly as the model holds them, with no formatting.
        auctionRoomItemBinding.start.setText(auctionRoom.getStartTime());
        auctionRoomItemBinding.end.setText(auctionRoom.getEndTime());
        return Unit.INSTANCE;
    }
}
