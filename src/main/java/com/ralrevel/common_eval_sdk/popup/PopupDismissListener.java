/*
 * Reads the picker's config at dismiss time and resets the screen's dim level only when that
 * config asks for dimming.
 */
package com.ralrevel.common_eval_sdk.popup;

import android.widget.PopupWindow;

import com.lljjcoder.style.citypickerview.CityPickerView;
import com.ralrevel.common_eval_sdk.overlay.DimOverlay;

/** The region picker popup has closed: the screen behind it is no longer dimmed. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final CityPickerView popup;

    public PopupDismissListener(CityPickerView popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        // With no config, or with dimming turned off, nothing is reset.
        if (popup.config != null && popup.config.dimBackground) DimOverlay.setBackgroundDim(popup.context, 1.0F);
    }
}
