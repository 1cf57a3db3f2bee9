/*
 * Builds a FragmentMineBinding from a fragment's existing view by looking up each required child
 * id in turn. The lookups are nested so that the first missing id stops the chain. At that point i
 * holds the id, and the method throws a NullPointerException naming its resource. The root view is
 * cast to SwipeRefreshLayout and passed to the binding twice. Of the twenty-three ids checked,
 * four are only tested for presence and are not stored.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrevel.common_eval_sdk.databinding.FragmentMineBinding;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.huitong.yunhuipai.R;
import androidx.viewbinding.ViewBindings;

/**
 * Stateless Kotlin Function1 whose argument must be a Fragment whose view has already been
 * created.
 */
public final class MineBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Object invoke(Object obj) {
        // requireView throws IllegalStateException if the view does not exist yet or has already
        // been destroyed, so the binding can only be built within the view's lifetime.
        View view = ((Fragment) obj).requireView();
        // i is reassigned before every lookup so that, whichever lookup returns null, the code
        // after the nest knows which id to report.
        int i = R.id.group_focus;
        // findChildViewById searches the views below the root, not the root itself. A null result
        // means the inflated layout has no view with this id.
        Group groupFocus = (Group) ViewBindings.findChildViewById(view, i);
        if (groupFocus != null) {
            i = R.id.group_price;
            Group groupPrice = (Group) ViewBindings.findChildViewById(view, i);
            if (groupPrice != null) {
                i = R.id.iv_head;
                ImageView ivHead = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivHead != null) {
                    i = R.id.iv_setting;
                    ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (ivSetting != null) {
                        // The root is cast at this point, after four lookups. A root that is not a
                        // SwipeRefreshLayout throws ClassCastException instead of the missing-view
                        // exception.
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                        i = R.id.rl_address;
                        RelativeLayout rlAddress = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (rlAddress != null) {
                            i = R.id.rl_contact;
                            RelativeLayout rlContact = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                            if (rlContact != null) {
                                i = R.id.rl_opt;
                                RelativeLayout rlOpt = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (rlOpt != null) {
                                    i = R.id.tv_auction_end;
                                    // These casts rely on the layout declaring these view classes;
                                    // a view of another class under the same id throws
                                    // ClassCastException, not NullPointerException.
                                    DrawableTextView tvAuctionEnd = (DrawableTextView) ViewBindings.findChildViewById(view, i);
                                    if (tvAuctionEnd != null) {
                                        i = R.id.tv_auction_has;
                                        DrawableTextView tvAuctionHas = (DrawableTextView) ViewBindings.findChildViewById(view, i);
                                        if (tvAuctionHas != null) {
                                            i = R.id.tv_auction_start;
                                            DrawableTextView tvAuctionStart = (DrawableTextView) ViewBindings.findChildViewById(view, i);
                                            if (tvAuctionStart != null) {
                                                i = R.id.tv_auction_start_dot;
                                                // tv_auction_start_dot is taken as a plain TextView,
                                                // unlike the DrawableTextView entries around it.
                                                TextView tvAuctionStartDot = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvAuctionStartDot != null) {
                                                    i = R.id.tv_auction_wait;
                                                    DrawableTextView tvAuctionWait = (DrawableTextView) ViewBindings.findChildViewById(view, i);
                                                    if (tvAuctionWait != null) {
                                                        i = R.id.tv_btn_name;
                                                        // Only the presence of tv_btn_name is required; the
                                                        // binding keeps no field for it.
                                                        if (ViewBindings.findChildViewById(view, i) != null) {
                                                            i = R.id.tv_focus;
                                                            TextView tvFocus = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (tvFocus != null) {
                                                                i = R.id.tv_focus_name;
                                                                // Same presence-only check for tv_focus_name, which
                                                                // is also not passed to the binding.
                                                                if (ViewBindings.findChildViewById(view, i) != null) {
                                                                    i = R.id.tv_more;
                                                                    TextView tvMore = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (tvMore != null) {
                                                                        i = R.id.tv_name;
                                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (tvName != null) {
                                                                            i = R.id.tv_price;
                                                                            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (tvPrice != null) {
                                                                                i = R.id.tv_price_name;
                                                                                // tv_price_name must exist, but like the other
                                                                                // unnamed checks it is not stored.
                                                                                if (ViewBindings.findChildViewById(view, i) != null) {
                                                                                    i = R.id.v_btn_bg;
                                                                                    // v_btn_bg must be a CardView, or the cast fails.
                                                                                    CardView vBtnBg = (CardView) ViewBindings.findChildViewById(view, i);
                                                                                    if (vBtnBg != null) {
                                                                                        i = R.id.v_focus;
                                                                                        // v_focus and v_price are kept as plain View, so any
                                                                                        // view class is accepted for them.
                                                                                        View vFocus = ViewBindings.findChildViewById(view, i);
                                                                                        if (vFocus != null) {
                                                                                            i = R.id.v_price;
                                                                                            View vPrice = ViewBindings.findChildViewById(view, i);
                                                                                            if (vPrice != null) {
                                                                                                i = R.id.v_split_line;
                                                                                                // v_split_line is the last presence-only check, and
                                                                                                // its success is the only path to a built binding.
                                                                                                if (ViewBindings.findChildViewById(view, i) != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeed. The argument order must match the
                                                                                                    // FragmentMineBinding constructor: the root comes
                                                                                                    // first and appears again as the sixth argument,
                                                                                                    // which MineFragment later reads as refreshLayout.
                                                                                                    return new FragmentMineBinding(swipeRefreshLayout, groupFocus, groupPrice, ivHead, ivSetting, swipeRefreshLayout, rlAddress, rlContact, rlOpt, tvAuctionEnd, tvAuctionHas, tvAuctionStart, tvAuctionStartDot, tvAuctionWait, tvFocus, tvMore, tvName, tvPrice, vBtnBg, vFocus, vPrice);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with i holding the id that failed. For example, if
        // rl_contact is missing, the message ends with its full resource name, whose entry part is
        // rl_contact.
        String resourceName = view.getResources().getResourceName(i);
        // An absent id throws rather than returning null, so callers of the binding can read every
        // field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arity 1 given to Lambda matches invoke taking one argument.
     */
    public MineBindingFactory() {
        super(1);
    }
}
