/*
 * Owns the picker's selection. The grid fragment reads it directly, both preview screens get
 * copies, and their results come back through onActivityResult. Grid media load once, from
 * onStart, after the fragment is ready. Apply returns uris and paths in picking order.
 */
package com.ralrevel.matisse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huitong.yunhuipai.R;
import com.ralrevel.matisse.internal.entity.Album;
import com.ralrevel.matisse.internal.entity.Item;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.internal.model.SelectedItemCollection;
import com.ralrevel.matisse.internal.ui.AlbumPreviewActivity;
import com.ralrevel.matisse.internal.ui.BasePreviewActivity;
import com.ralrevel.matisse.internal.ui.MediaSelectionFragment;
import com.ralrevel.matisse.internal.ui.SelectedPreviewActivity;
import com.ralrevel.matisse.internal.ui.adapter.AlbumMediaAdapter;

import java.util.ArrayList;

/**
 * The picker: a grid of all pictures; picking and "使用" returns the uris
 * (extra_result_selection) and file paths (extra_result_selection_path) as an OK result.
 */
public class MatisseActivity extends AppCompatActivity implements MediaSelectionFragment.SelectionProvider,
        AlbumMediaAdapter.CheckStateListener, AlbumMediaAdapter.OnMediaClickListener {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    private static final int REQUEST_CODE_PREVIEW = 23;
    private final SelectedItemCollection selectedCollection = new SelectedItemCollection();
    /**
     * The picker always shows the all-media album; the same object goes to the fragment, the
     * loader and the album preview.
     */
    private final Album album = Album.all();
    private MediaSelectionFragment fragment;
    private boolean loaded;
    private TextView buttonApply;
    private TextView buttonPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SelectionSpec spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        // Without a configured spec the picker closes at once as cancelled, before any view
        // exists, so the buttons stay null in that case.
        if (!spec.initialized) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setContentView(R.layout.activity_matisse);
        buttonApply = findViewById(R.id.button_apply);
        buttonPreview = findViewById(R.id.button_preview);
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());
        buttonApply.setOnClickListener(v -> sendResult());
        // The preview gets a copy of the selection in a bundle and reports back under
        // REQUEST_CODE_PREVIEW.
        buttonPreview.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("state_selection", new ArrayList<>(selectedCollection.asList()));
            startActivityForResult(new Intent(this, SelectedPreviewActivity.class)
                    .putExtra(BasePreviewActivity.EXTRA_DEFAULT_BUNDLE, bundle), REQUEST_CODE_PREVIEW);
        });
        // After recreation the selection comes from saved state; a first start begins empty.
        if (savedInstanceState != null) {
            ArrayList<Item> saved = savedInstanceState.getParcelableArrayList("state_selection");
            if (saved != null) selectedCollection.items.addAll(saved);
        }
        // A new fragment is attached on every onCreate, including after recreation, replacing
        // whatever the container held.
        fragment = new MediaSelectionFragment();
        fragment.mAlbum = album;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // Sets the button state for the restored selection; for example, two saved items enable
        // both buttons.
        onUpdate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment wires its collection in onActivityCreated, so loading starts once that ran.
        if (!loaded && fragment != null && fragment.mAlbumCollection.loaderManager != null) {
            // The flag makes the load happen once per activity instance, not on every return to
            // the foreground.
            loaded = true;
            fragment.mAlbumCollection.load(album, SelectionSpec.getInstance().capture);
        }
    }

    private void sendResult() {
        Intent data = new Intent();
        // Uris and paths follow the same picking order, so index i of both lists refers to the
        // same item.
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedCollection.asListOfUri());
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedCollection.asListOfString());
        // The original-size option is always reported as off.
        data.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both preview screens share one request code. Cancellations and other results leave the
        // selection alone.
        if (requestCode != REQUEST_CODE_PREVIEW || resultCode != RESULT_OK || data == null) return;
        Bundle bundle = data.getBundleExtra(BasePreviewActivity.EXTRA_RESULT_BUNDLE);
        ArrayList<Item> selected = bundle == null ? null : bundle.getParcelableArrayList("state_selection");
        // The preview's list replaces the selection entirely, so removals made there carry over. A
        // missing list clears the selection.
        selectedCollection.items.clear();
        if (selected != null) selectedCollection.items.addAll(selected);
        // Apply in the preview finishes the picker right away with the new selection.
        if (data.getBooleanExtra(BasePreviewActivity.EXTRA_RESULT_APPLY, false)) {
            sendResult();
            return;
        }
        // Redraws the grid so its check marks and numbers match the replaced selection.
        if (fragment != null && fragment.mAdapter != null) fragment.mAdapter.notifyDataSetChanged();
        onUpdate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("state_selection", new ArrayList<>(selectedCollection.asList()));
    }

    @Override
    public SelectedItemCollection getMediaSelector() {
        return selectedCollection;
    }

    @Override
    public void onUpdate() {
        int count = selectedCollection.count();
        buttonApply.setEnabled(count > 0);
        buttonPreview.setEnabled(count > 0);
        buttonApply.setText(count > 0 ? "使用(" + count + ")" : "使用");
    }

    @Override
    public void onMediaClick(Album a, Item item, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", new ArrayList<>(selectedCollection.asList()));
        startActivityForResult(new Intent(this, AlbumPreviewActivity.class).putExtra("extra_album", album).putExtra("extra_item", item)
                .putExtra(BasePreviewActivity.EXTRA_DEFAULT_BUNDLE, bundle), REQUEST_CODE_PREVIEW);
    }
}
