/*
 * Preview that pages only through items already selected, read from the "state_selection" list
 * inside the "extra_default_bundle" extra. It leaves with result 0 when the selection spec is not
 * initialized.
 */
package com.ralrevel.matisse.internal.ui;

import android.os.Bundle;

import com.ralrevel.matisse.internal.entity.Item;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.internal.ui.BasePreviewActivity;

import java.util.List;

public class SelectedPreviewActivity extends BasePreviewActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Leave when the selection spec has not been set up
        if (!SelectionSpec.InstanceHolder.INSTANCE.initialized) {
            setResult(0);
            finish();
            return;
        }
        // The intent must carry this bundle and list; a missing bundle fails on the
        // getParcelableArrayList call.
        List<Item> list = getIntent().getBundleExtra("extra_default_bundle").getParcelableArrayList("state_selection");
        this.mSelectedAdapter.items.addAll(list);
        this.mSelectedAdapter.notifyDataSetChanged();
        // Every item shown here is already selected, so the first page shows number 1 or a plain
        // check.
        if (this.mSpec.countable) {
            this.mCheckView.setCheckedNum(1);
        } else {
            this.mCheckView.setChecked(true);
        }
        this.mPreviousPos = 0;
        // list.get(0) needs a non-empty selection; an empty list throws IndexOutOfBoundsException.
        updateItem(list.get(0));
    }
}
