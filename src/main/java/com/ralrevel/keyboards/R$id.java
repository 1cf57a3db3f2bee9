/*
 * View ids for five views. The three set in the static block are not compile-time constants, so
 * they are read at runtime and cannot serve as switch case labels.
 */
package com.ralrevel.keyboards;

public final class R$id {
    public static final int keyboard_view;

    public static final int keyboard_view_abc = 2131296731;

    public static final int keyboard_view_city = 2131296732;

    public static final int tv_desc;

    public static final int tv_kb_done;

    static {
        keyboard_view = 2131296730;
        tv_desc = 2131297261;
        tv_kb_done = 2131297280;
    }
}
