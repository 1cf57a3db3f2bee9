/*
 * Turns cursor rows into Items on demand, binds each cell's thumbnail and check mark, and changes
 * the shared SelectedItemCollection on check taps. After a change it redraws every cell, because
 * the picking numbers of other cells may shift. It then tells checkStateListener so the host can
 * update its buttons.
 */
package com.ralrevel.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huitong.yunhuipai.R;
import com.ralrevel.matisse.internal.entity.Album;
import com.ralrevel.matisse.internal.entity.Item;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.internal.model.SelectedItemCollection;
import com.ralrevel.matisse.internal.ui.widget.CheckView;

/**
 * Grid of the media in a cursor: a tap on a thumbnail opens it, a tap on its check mark picks it
 * (up to maxSelectable).
 */
public class AlbumMediaAdapter extends RecyclerView.Adapter<AlbumMediaAdapter.MediaViewHolder> {
    public interface CheckStateListener {
        void onUpdate();
    }

    public interface OnMediaClickListener {
        void onMediaClick(Album album, Item item, int position);
    }

    private final Context context;
    private final SelectedItemCollection selectedCollection;
    private Cursor cursor;
    public CheckStateListener checkStateListener;
    public OnMediaClickListener onMediaClickListener;

    public AlbumMediaAdapter(Context context, SelectedItemCollection selectedCollection, RecyclerView recyclerView) {
        this.context = context;
        this.selectedCollection = selectedCollection;
    }

    /**
     * The same cursor again is ignored. The old cursor is not closed here, so whoever supplied it
     * stays responsible for closing it.
     */
    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) return;
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A missing or closed cursor shows an empty grid rather than failing.
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    /**
     * Moves the shared cursor before reading, so each bind reads the row for its own position.
     */
    private Item itemAt(int position) {
        cursor.moveToPosition(position);
        return Item.valueOf(cursor);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.media_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        Item item = itemAt(position);
        // Loads the file path when known and falls back to the content uri.
        Glide.with(context).load(item.path != null ? item.path : item.uri).centerCrop().into(holder.thumbnail);
        if (SelectionSpec.getInstance().countable) holder.check.setCheckedNum(selectedCollection.checkedNumOf(item));
        else holder.check.setChecked(selectedCollection.isSelected(item));
        holder.thumbnail.setOnClickListener(v -> {
            // Passes a null album and the holder's adapter position as read at tap time.
            if (onMediaClickListener != null) onMediaClickListener.onMediaClick(null, item, holder.getAdapterPosition());
        });
        // Tapping a picked item unpicks it. Otherwise single mode replaces the pick, a full
        // selection only shows a toast, and anything else is appended.
        holder.check.setOnClickListener(v -> {
            if (selectedCollection.isSelected(item)) {
                selectedCollection.remove(item);
            } else if (SelectionSpec.getInstance().singleSelectionModeEnabled()) {
                selectedCollection.items.clear();
                selectedCollection.add(item);
            } else if (selectedCollection.maxSelectableReached()) {
                Toast.makeText(context, "最多只能选择" + SelectionSpec.getInstance().maxSelectable + "张", Toast.LENGTH_SHORT).show();
                return;
            } else {
                selectedCollection.add(item);
            }
            // A full refresh is needed because removing the first of three numbered items
            // renumbers the other two from 2 and 3 to 1 and 2.
            notifyDataSetChanged();
            if (checkStateListener != null) checkStateListener.onUpdate();
        });
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final CheckView check;

        MediaViewHolder(View itemView) {
            super(itemView);
            // The thumbnail and check views are looked up once per inflated cell.
            thumbnail = itemView.findViewById(R.id.media_thumbnail);
            check = itemView.findViewById(R.id.check_view);
        }
    }
}
