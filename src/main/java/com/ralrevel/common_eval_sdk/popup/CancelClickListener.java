/*
 * Holds the picker and calls its cancel on every click, whatever view was clicked.
 */
package com.ralrevel.common_eval_sdk.popup;

import android.view.View;

import com.lljjcoder.style.citypickerview.CityPickerView;

/** The cancel button of the region picker popup: closes it without a choice. */
public final class CancelClickListener implements View.OnClickListener {
    private final CityPickerView popup;

    public CancelClickListener(CityPickerView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.cancel();
    }
}
