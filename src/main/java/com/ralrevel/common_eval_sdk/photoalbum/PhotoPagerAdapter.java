/*
 * Pager adapter that shows each PhotoItem full screen: each page is a new zoomable PhotoView
 * filling the container, loaded by Glide from the item's path, and the view itself serves as the
 * page key.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrevel.common_eval_sdk.photomodel.PhotoItem;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import androidx.viewpager.widget.PagerAdapter;

public final class PhotoPagerAdapter extends PagerAdapter {
    public List<PhotoItem> photos;

    public PhotoPagerAdapter(List<PhotoItem> photos) {
        this.photos = photos;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is made for each page with no reuse, and destroyItem removes it when the
        // pager drops the page.
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        photoView.setLayoutParams(params);

        container.addView(photoView);

        String url = photos.get(position).path;
        Glide
                .with(photoView)
                .load(url)
                .into(photoView);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the PhotoView it added, so the key and the
        // view are the same object.
        return view == object;
    }
}
