/*
 * Restores the selection from saved state or from the caller's default bundle and pages over
 * media. The user can toggle the shown item with the same rules as the grid. Back and apply both
 * go through sendBackResult, which always answers RESULT_OK with the current selection plus an
 * apply flag. The picker uses that flag to choose between finishing and refreshing.
 */
package com.ralrevel.matisse.internal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.huitong.yunhuipai.R;
import com.ralrevel.matisse.internal.entity.Item;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.internal.model.SelectedItemCollection;
import com.ralrevel.matisse.internal.ui.adapter.PreviewPagerAdapter;
import com.ralrevel.matisse.internal.ui.widget.CheckView;

import java.util.ArrayList;

/**
 * Pager over picked or album media with a check mark for the shown item; back and apply return
 * the selection (extra_result_bundle, extra_result_apply) to the picker.
 */
public class BasePreviewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";
    public static final String EXTRA_RESULT_BUNDLE = "extra_result_bundle";
    public static final String EXTRA_RESULT_APPLY = "extra_result_apply";
    public final SelectedItemCollection mSelectedCollection = new SelectedItemCollection();
    public SelectionSpec mSpec;
    public ViewPager mPager;
    public PreviewPagerAdapter mSelectedAdapter;
    public CheckView mCheckView;
    public TextView mButtonApply;
    public int mPreviousPos = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        // The theme is set before super.onCreate so that views inflated afterwards use it.
        if (mSpec.themeId != 0) setTheme(mSpec.themeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        // Saved state wins over the intent, so a recreated screen keeps the user's changes instead
        // of the selection it was opened with.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE);
        ArrayList<Item> selected = bundle == null ? null : bundle.getParcelableArrayList("state_selection");
        // Items are added in their saved order, which keeps their earlier check numbers.
        if (selected != null) mSelectedCollection.items.addAll(selected);
        mPager = findViewById(R.id.pager);
        mSelectedAdapter = new PreviewPagerAdapter();
        mPager.setAdapter(mSelectedAdapter);
        mPager.addOnPageChangeListener(this);
        mCheckView = findViewById(R.id.check_view);
        mButtonApply = findViewById(R.id.button_apply);
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());
        mButtonApply.setOnClickListener(v -> sendBackResult(true));
        mCheckView.setOnClickListener(v -> {
            // Acts on the item of the current page; a position with no item does nothing.
            Item item = mSelectedAdapter.getMediaItem(mPager.getCurrentItem());
            if (item == null) return;
            if (mSelectedCollection.isSelected(item)) {
                mSelectedCollection.remove(item);
            } else if (mSpec.singleSelectionModeEnabled()) {
                mSelectedCollection.items.clear();
                mSelectedCollection.add(item);
            } else if (mSelectedCollection.maxSelectableReached()) {
                Toast.makeText(this, "最多只能选择" + mSpec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mSelectedCollection.add(item);
            }
            updateItem(item);
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key the intent bundle uses, so onCreate reads both sources alike.
        outState.putParcelableArrayList("state_selection", new ArrayList<>(mSelectedCollection.asList()));
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the picker
        // receives the changes even without apply.
        sendBackResult(false);
        super.onBackPressed();
    }

    private void sendBackResult(boolean apply) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", new ArrayList<>(mSelectedCollection.asList()));
        // RESULT_OK is sent in both cases, with the apply flag alongside. Only apply finishes
        // here; back relies on onBackPressed to close the screen.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_BUNDLE, bundle).putExtra(EXTRA_RESULT_APPLY, apply));
        if (apply) finish();
    }

    /**
     * Shows the check state of item and the apply count.
     */
    public void updateItem(Item item) {
        // Countable mode shows the item's picking number; otherwise the view shows a plain check.
        // The apply label counts all picked items, for example 使用(3) with three picked.
        if (mSpec.countable) mCheckView.setCheckedNum(mSelectedCollection.checkedNumOf(item));
        else mCheckView.setChecked(mSelectedCollection.isSelected(item));
        int count = mSelectedCollection.count();
        mButtonApply.setEnabled(count > 0);
        mButtonApply.setText(count > 0 ? "使用(" + count + ")" : "使用");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Item item = mSelectedAdapter.getMediaItem(position);
        // Repeats of the same position are skipped. mPreviousPos starts at -1, so the first
        // selected page always updates.
        if (item != null && position != mPreviousPos) updateItem(item);
        mPreviousPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
