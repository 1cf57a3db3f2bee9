/*
 * Holds the child views of a LinearLayout-rooted status screen as public final fields, filled once
 * through the constructor and fixed for the binding's lifetime. It carries a banner, two Groups,
 * four lists, a StateLayout, a title bar, an image and three text views, but no bottom bar or tips
 * view. The inflating caller finds each child and passes it by position; getRoot returns the root
 * for use wherever a ViewBinding is expected.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.ui.AuctionStatusView;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.statelayout.StateLayout;
import com.youth.banner.Banner;
import androidx.viewbinding.ViewBinding;

public final class AuctionStatusBinding implements ViewBinding {
    @NonNull
    public final Banner banner;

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
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final HTTitleBar titleBar;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout root;

    /**
     * The ImageView is passed between textFirst and textSecond rather than with the other non-text
     * views, so positional callers must follow this exact order; the three TextViews and four
     * RecyclerViews can be swapped without a compile error.
     */
    public AuctionStatusBinding(@NonNull LinearLayout root, @NonNull AuctionStatusView statusView, @NonNull Banner banner, @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond, @NonNull RecyclerView recyclerThird, @NonNull RecyclerView recyclerFourth, @NonNull StateLayout stateLayout, @NonNull HTTitleBar titleBar, @NonNull TextView textFirst, @NonNull ImageView imageView, @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull View divider) {
        this.root = root;
        this.statusView = statusView;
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
        this.imageView = imageView;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout given to the constructor, the same object held in the root
        // field.
        return root;
    }
}
