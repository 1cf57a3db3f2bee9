/*
 * Shows each item of its public list as a full-size ImageView loaded by Glide. The page view
 * itself is the key object ViewPager tracks.
 */
package com.ralrevel.matisse.internal.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ralrevel.matisse.internal.entity.Item;

import java.util.ArrayList;

/**
 * Full-screen pages of the items being previewed.
 */
public class PreviewPagerAdapter extends PagerAdapter {
    public final ArrayList<Item> items = new ArrayList<>();

    /**
     * Returns null outside 0 to size-1, which the preview treats as nothing to check.
     */
    public Item getMediaItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Item item = items.get(position);
        // The file path is preferred; the content uri is used when the path is null.
        Glide.with(container.getContext()).load(item.path != null ? item.path : item.uri).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged, so changes to
        // items show up, at the cost of reloading all pages.
        return POSITION_NONE;
    }
}
