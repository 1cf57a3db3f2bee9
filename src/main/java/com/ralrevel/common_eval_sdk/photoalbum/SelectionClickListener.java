/*
 * Popup menu action that dismisses the popup, optionally adjusts the selection and item lists,
 * then forwards the click to another listener.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.view.View;
import android.widget.PopupWindow;

import com.ralrevel.common_eval_sdk.album2.AlbumConfig;

import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {
    public final PopupWindow window;
    public final int mode;
    public final List selected;
    public final List items;
    public final boolean removeSelected;
    public final View.OnClickListener listener;

    public SelectionClickListener(PopupWindow window, int mode, List selected,
                                  List items, boolean removeSelected,
                                  View.OnClickListener listener) {
        this.window = window;
        this.mode = mode;
        this.selected = selected;
        this.items = items;
        this.removeSelected = removeSelected;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        // In mode 1 with AlbumConfig.enabled false, the selection is replaced by just the item at
        // SelectionState.currentIndex; other modes leave it unchanged.
        if (mode == 1) {
            if (!AlbumConfig.enabled) {
                selected.clear();
                selected.add(items.get(SelectionState.currentIndex));
            }
        }

        // Because this runs after the mode 1 step, in that case only the current item is removed
        // from items.
        if (removeSelected) {
            items.removeAll(selected);
        }

        listener.onClick(v);
    }
}
