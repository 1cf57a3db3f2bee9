/*
 * Shows the media of one album as a grid and relays grid events to the host activity. The host
 * must implement SelectionProvider, or onAttach throws. It may also implement CheckStateListener
 * and OnMediaClickListener; events are passed to these only when it does. Setup follows the
 * fragment lifecycle: onAttach stores the host, onViewCreated finds the RecyclerView, and
 * onActivityCreated builds the adapter from the host's selection, lays out the grid and wires
 * mAlbumCollection to the activity. Cursors from the collection go straight to the adapter. The
 * collection is destroyed together with the view.
 */
package com.ralrevel.matisse.internal.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.matisse.internal.ui.adapter.AlbumMediaAdapter;
import com.ralrevel.matisse.internal.entity.Album;
import com.ralrevel.matisse.internal.entity.Item;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.internal.model.AlbumCollection;
import com.ralrevel.matisse.internal.model.SelectedItemCollection;
import com.ralrevel.common_eval_sdk.ui2.GridSpacingDecoration;
import com.huitong.yunhuipai.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class MediaSelectionFragment extends Fragment implements AlbumCollection.Callbacks,
        AlbumMediaAdapter.CheckStateListener, AlbumMediaAdapter.OnMediaClickListener {
    public AlbumMediaAdapter mAdapter;
    public Album mAlbum;
    public RecyclerView mRecyclerView;
    /**
     * Set in onAttach and read in onActivityCreated, so attach must come first.
     */
    public SelectionProvider mSelectionProvider;
    public final AlbumCollection mAlbumCollection = new AlbumCollection();
    public SelectionSpec mSpec;
    /**
     * Both listeners stay null when the host does not implement them, and the matching forwarding
     * method then does nothing.
     */
    public AlbumMediaAdapter.CheckStateListener mCheckStateListener;
    public AlbumMediaAdapter.OnMediaClickListener mOnMediaClickListener;

    /**
     * The host activity implements this to hand the adapter its SelectedItemCollection.
     */
    public interface SelectionProvider {
        SelectedItemCollection getMediaSelector();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_media_selection, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // This runs after onViewCreated, so mRecyclerView is already set when the adapter receives
        // it.
        AlbumMediaAdapter adapter = new AlbumMediaAdapter(getContext(), this.mSelectionProvider.getMediaSelector(),
                this.mRecyclerView);
        this.mAdapter = adapter;
        // The fragment listens to its own adapter and relays each event to the optional host
        // listeners.
        adapter.checkStateListener = this;
        adapter.onMediaClickListener = this;
        // Tells RecyclerView that adapter changes do not alter its own size, which spares it a
        // relayout.
        this.mRecyclerView.setHasFixedSize(true);
        SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
        this.mSpec = spec;
        int spanCount = spec.spanCount;
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // The same spanCount goes to the layout manager and to the spacing decoration, so the two
        // agree on the number of columns.
        this.mRecyclerView.addItemDecoration(new GridSpacingDecoration(spanCount,
                getResources().getDimensionPixelSize(R.dimen.media_grid_spacing)));
        this.mRecyclerView.setAdapter(this.mAdapter);
        AlbumCollection collection = this.mAlbumCollection;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(collection);
        // Holding the activity weakly keeps the collection from keeping it alive; results of a
        // later load arrive in onMediaLoad.
        collection.context = new WeakReference<>(activity);
        collection.loaderManager = activity.getSupportLoaderManager();
        collection.callbacks = this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectionProvider) {
            this.mSelectionProvider = (SelectionProvider) context;
            if (context instanceof AlbumMediaAdapter.CheckStateListener) {
                this.mCheckStateListener = (AlbumMediaAdapter.CheckStateListener) context;
            }
            if (context instanceof AlbumMediaAdapter.OnMediaClickListener) {
                this.mOnMediaClickListener = (AlbumMediaAdapter.OnMediaClickListener) context;
                return;
            }
            return;
        }
        // Reached only when the host lacks SelectionProvider, so attaching to the wrong host fails
        // at once.
        throw new IllegalStateException("Context must implement SelectionProvider.");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the wiring from onActivityCreated when the view goes away.
        this.mAlbumCollection.destroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    }

    @Override
    public final void onMediaReset() {
        // A null cursor empties the grid when the loader's data is reset.
        this.mAdapter.swapCursor(null);
    }

    @Override
    public final void onUpdate() {
        AlbumMediaAdapter.CheckStateListener listener = this.mCheckStateListener;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    @Override
    public final void onMediaClick(Album album, Item item, int position) {
        AlbumMediaAdapter.OnMediaClickListener listener = this.mOnMediaClickListener;
        if (listener != null) {
            // The host receives this fragment's mAlbum field, not the album argument that the
            // adapter passed in.
            listener.onMediaClick(this.mAlbum, item, position);
        }
    }

    @Override
    public final void onMediaLoad(Cursor cursor) {
        this.mAdapter.swapCursor(cursor);
    }
}
