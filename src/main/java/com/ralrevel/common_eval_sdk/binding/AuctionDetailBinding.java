/*
 * Keeps direct references to the children of one LinearLayout-rooted screen, so code that drives
 * the screen reads each widget from a public final field instead of searching the tree again. The
 * constructor sets every field once and nothing reassigns it, which ties a binding to exactly the
 * view tree it was built from. The caller that inflates the layout must locate each child itself
 * and pass it in the constructor's parameter order. getRoot hands back the root so the tree can be
 * attached wherever a ViewBinding is accepted.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.ui.AuctionBottomBar;
import com.ralrevel.ht_auction.ui.AuctionStatusView;
import com.ralrevel.ht_auction.ui.AuctionTipsView;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.statelayout.StateLayout;
import com.youth.banner.Banner;
import androidx.viewbinding.ViewBinding;

public final class AuctionDetailBinding implements ViewBinding {
    @NonNull
    public final AuctionBottomBar bottomBar;

    @NonNull
    public final Banner banner;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so groupFirst and groupSecond toggle whole blocks at once.
     */
    @NonNull
    public final Group groupFirst;

    @NonNull
    public final Group groupSecond;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerFourth;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final RecyclerView recyclerThird;

    @NonNull
    public final AuctionStatusView statusView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final HTTitleBar titleBar;

    @NonNull
    public final AuctionTipsView tipsView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout root;

    /**
     * Argument order differs from field order: the custom bottom bar, status view and tips view
     * follow root, and imageView sits between textFifth and textSixth. Seven TextViews and four
     * RecyclerViews share types, so swapping two of them compiles and only shows up as the wrong
     * widget being updated.
     */
    public AuctionDetailBinding(@NonNull LinearLayout root, @NonNull AuctionBottomBar bottomBar, @NonNull AuctionStatusView statusView, @NonNull AuctionTipsView tipsView, @NonNull Banner banner, @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond, @NonNull RecyclerView recyclerThird, @NonNull RecyclerView recyclerFourth, @NonNull StateLayout stateLayout, @NonNull HTTitleBar titleBar, @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth, @NonNull ImageView imageView, @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull View divider) {
        this.root = root;
        this.bottomBar = bottomBar;
        this.statusView = statusView;
        this.tipsView = tipsView;
        this.banner = banner;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFourth = recyclerFourth;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.imageView = imageView;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
