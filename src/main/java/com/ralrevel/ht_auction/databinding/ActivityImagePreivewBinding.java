/*
 * Binds the image preview screen's title bar and ViewPager2. Both are resolved once at bind time
 * through require, so a missing ID fails immediately.
 */
package com.ralrevel.ht_auction.databinding;

import static com.ralrevel.ht_auction.databinding.BindingViews.require;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.ui.HTTitleBar;

/** Views of activity_image_preivew: a title bar over a pager of images. */
public final class ActivityImagePreivewBinding implements ViewBinding {
    public final View root;
    public final HTTitleBar titleBar;
    public final ViewPager2 viewPager2;

    private ActivityImagePreivewBinding(View root) {
        this.root = root;
        titleBar = require(root, R.id.title_bar);
        viewPager2 = require(root, R.id.view_pager2);
    }

    /**
     * view must be the inflated layout root, and getRoot returns it unchanged.
     */
    public static ActivityImagePreivewBinding bind(View view) {
        return new ActivityImagePreivewBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
