/*
 * Full-screen preview that pages through every item of one album. onCreate leaves with result 0
 * unless the shared SelectionSpec is initialized. Otherwise it wires albumCollection to this
 * activity, asks it to load the album from the "extra_album" extra, and sets the check view for
 * the item in "extra_item". Rows then arrive in onMediaLoad, which appends them to the pager
 * adapter and, on the first non-empty batch, jumps to that starting item. onDestroy tears the
 * collection down.
 */
package com.ralrevel.matisse.internal.ui;

import android.database.Cursor;
import android.os.Bundle;

import com.ralrevel.matisse.internal.ui.adapter.PreviewPagerAdapter;
import com.ralrevel.matisse.internal.entity.Album;
import com.ralrevel.matisse.internal.entity.Item;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.internal.model.AlbumCollection;
import com.ralrevel.matisse.internal.ui.BasePreviewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public class AlbumPreviewActivity extends BasePreviewActivity implements AlbumCollection.Callbacks {
    /**
     * Set by the first non-empty load, so later loads append items without moving the pager again.
     */
    public boolean mIsAlreadySetPosition;
    public AlbumCollection albumCollection = new AlbumCollection();

    /**
     * Nothing is cleared here: items already handed to the pager adapter stay when the loader
     * resets.
     */
    @Override
    public final void onMediaReset() {
    }

    @Override
    public final void onMediaLoad(Cursor cursor) {
        ArrayList arrayList = new ArrayList();
        // moveToNext reads forward from the cursor's current position, so a fresh cursor yields
        // every row in order.
        while (cursor.moveToNext()) {
            arrayList.add(Item.valueOf(cursor));
        }
        // An empty batch leaves the pager untouched and keeps the initial jump pending for a later
        // load.
        if (arrayList.isEmpty()) {
            return;
        }
        PreviewPagerAdapter adapter = (PreviewPagerAdapter) this.mPager.getAdapter();
        adapter.items.addAll(arrayList);
        adapter.notifyDataSetChanged();
        // Jump to the item that opened the preview only on the first load
        if (!this.mIsAlreadySetPosition) {
            this.mIsAlreadySetPosition = true;
            int indexOf = arrayList.indexOf((Item) getIntent().getParcelableExtra("extra_item"));
            // false turns off smooth scrolling, so the preview opens directly on the item.
            this.mPager.setCurrentItem(indexOf, false);
            this.mPreviousPos = indexOf;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Leave when the selection spec has not been set up
        if (!SelectionSpec.InstanceHolder.INSTANCE.initialized) {
            setResult(0);
            finish();
            return;
        }
        // The collection needs its context, loader manager and callbacks before load, because
        // results come back through onMediaLoad on this activity.
        AlbumCollection collection = this.albumCollection;
        Objects.requireNonNull(collection);
        collection.context = new WeakReference<>(this);
        collection.loaderManager = getSupportLoaderManager();
        collection.callbacks = this;
        Album album = (Album) getIntent().getParcelableExtra("extra_album");
        this.albumCollection.load(album, false);
        Item item = (Item) getIntent().getParcelableExtra("extra_item");
        // A countable spec shows the number checkedNumOf gives for the item; otherwise the check
        // view shows only checked or unchecked.
        if (this.mSpec.countable) {
            this.mCheckView.setCheckedNum(this.mSelectedCollection.checkedNumOf(item));
        } else {
            this.mCheckView.setChecked(this.mSelectedCollection.isSelected(item));
        }
        updateItem(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the wiring done in onCreate.
        this.albumCollection.destroy();
    }
}
