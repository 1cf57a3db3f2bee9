/*
 * Handles the check box in the photo pager by toggling the photo at SelectionState.currentIndex in
 * or out of the selection, then redrawing the pager and refreshing the count and confirm button
 * through SelectionState.updateConfirmButton. In multi-select mode it edits the item's checked
 * flag and the selected list directly; otherwise it defers to the activity's selectPhoto and
 * unselectPhoto.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ralrevel.common_eval_sdk.photocallback.SelectionCallback;
import com.ralrevel.common_eval_sdk.photomodel.PhotoItem;
import com.xhe.photoalbum.PhotoAlbumActivity;

import java.util.List;

public final class CheckClickListener implements View.OnClickListener {
    public final boolean multiSelect;
    public final AppCompatCheckBox checkBox;
    public final List selected;
    public final List items;
    public final SelectionCallback callback;
    public final PhotoPagerAdapter adapter;
    public final Context context;
    public final TextView titleView;
    public final TextView confirmView;

    public CheckClickListener(boolean multiSelect, List items, AppCompatCheckBox checkBox,
                              List selected, SelectionCallback callback,
                              PhotoPagerAdapter adapter, Context context,
                              TextView titleView, TextView confirmView) {
        this.multiSelect = multiSelect;
        this.items = items;
        this.checkBox = checkBox;
        this.selected = selected;
        this.callback = callback;
        this.adapter = adapter;
        this.context = context;
        this.titleView = titleView;
        this.confirmView = confirmView;
    }

    @Override
    public void onClick(View v) {
        if (multiSelect) {
            // currentIndex is set by PageChangeListener on each page change, so it names the page
            // being shown.
            PhotoItem picture = (PhotoItem) items.get(SelectionState.currentIndex);
            if (checkBox.isChecked()) {
                picture.checked = true;
                //noinspection unchecked
                selected.add(picture);
            } else {
                picture.checked = false;
                selected.remove(picture);
            }
        } else {
            if (checkBox.isChecked()) {
                // The box is reset to whatever selectPhoto returns, so a refused selection leaves
                // it unchecked; the callback must be a PhotoAlbumActivity or the cast throws.
                checkBox.setChecked(((PhotoAlbumActivity) callback).selectPhoto(SelectionState.currentIndex));
            } else {
                ((PhotoAlbumActivity) callback).unselectPhoto(SelectionState.currentIndex);
            }
        }

        adapter.notifyDataSetChanged();
        // This runs after either branch so the badge count and confirm button match the new
        // selection size.
        SelectionState.updateConfirmButton(context, titleView, confirmView, selected);
    }
}
