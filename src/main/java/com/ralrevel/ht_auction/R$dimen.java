/*
 * Keys for three dimension resources; the size lives in the resource, so these numbers are never
 * pixel counts and must be resolved before use.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.DimenRes;

public final class R$dimen {

        @DimenRes
        public static final int dimen_asset_banner_height = 2131165336;

        @DimenRes
        public static final int dimen_asset_banner_indicator_mask_height = 2131165337;

        @DimenRes
        public static final int dimen_title_bar_size = 2131165338;
    }
