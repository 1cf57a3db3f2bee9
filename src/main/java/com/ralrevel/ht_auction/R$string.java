/*
 * Keys for three string resources; each names the text resource, not the text, so it must be
 * resolved before display.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.StringRes;

public final class R$string {

        @StringRes
        public static final int app_name = 2131820576;

        /**
         * Names a string, not a tab view; R$id.tab_message (2131297108) is the separate view id.
         */
        @StringRes
        public static final int label_tab_message = 2131820630;

        @StringRes
        public static final int label_tab_mine = 2131820631;
    }
