/*
 * Turns a grid tap into a selection on the dialog's shared state and, when a pick is pending, into
 * a confirmation.
 */
package com.ralrevel.common_eval_sdk.busitype;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a category marks it and hands it to the confirm listener.
 */
public final class BusiTypeItemListener implements AdapterView.OnItemClickListener {
    public final BusiTypeDialog dialog;
    public final BusiTypeDialog.ConfirmListener listener;

    public BusiTypeItemListener(BusiTypeDialog dialog, BusiTypeDialog.ConfirmListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.selectedIndex = position;
        if (dialog.adapter != null) {
            dialog.adapter.selectedIndex = position;
            dialog.adapter.notifyDataSetChanged();
        }
        // The bean is read from dialog.items at the position the grid reported. onConfirm fires
        // only while selectionPending is set, and close clears that flag.
        if (dialog.selectionPending && listener != null) listener.onConfirm(dialog.items.get(position));
    }
}
