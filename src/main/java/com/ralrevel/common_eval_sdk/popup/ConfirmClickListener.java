/*
 * Shaped like the cancel listener, except that every click calls confirm on the picker, whatever
 * view was clicked.
 */
package com.ralrevel.common_eval_sdk.popup;

import android.view.View;

import com.lljjcoder.style.citypickerview.CityPickerView;

/** The confirm button of the region picker popup: reports the chosen region and closes it. */
public final class ConfirmClickListener implements View.OnClickListener {
    private final CityPickerView popup;

    public ConfirmClickListener(CityPickerView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.confirm();
    }
}
