/*
 * Holds the int keys that name five animation resources; each is a static final int literal, so
 * Java copies the value into every class that reads it, and @AnimRes lets lint flag these keys
 * where another resource kind is expected.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.AnimRes;

/**
 * Final and with no instance members, so it only groups the constants; action_sheet_in and
 * action_sheet_out are separate keys, as are assess_anim_in and assess_anim_out.
 */
public final class R$anim {

        @AnimRes
        public static final int action_sheet_in = 2130771980;

        @AnimRes
        public static final int action_sheet_out = 2130771981;

        @AnimRes
        public static final int anim_loading_dialog = 2130771984;

        @AnimRes
        public static final int assess_anim_in = 2130771985;

        @AnimRes
        public static final int assess_anim_out = 2130771986;
    }
