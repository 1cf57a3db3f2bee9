/*
 * Layout ids for three keyboard layouts; layout_new_vin_keyboard is set in the static block, so it
 * is read at runtime.
 */
package com.ralrevel.keyboards;

public final class R$layout {
    public static final int layout_new_keyboard_preview = 2131493082;

    public static final int layout_new_plate_keyboard = 2131493083;

    public static final int layout_new_vin_keyboard;

    static {
        layout_new_vin_keyboard = 2131493084;
    }
}
