/*
 * Keys for two raw resources, whose names follow their resource file names.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.RawRes;

public final class R$raw {

        @RawRes
        public static final int keep = 2131755008;

        @RawRes
        public static final int umeng_push_notification_default_sound = 2131755009;
    }
