/*
 * Maps each color resource name to the int key that Android's color lookups take. The number is a
 * resource key, not a color value, so passing it straight to a setter that wants a packed color
 * int is the mistake @ColorRes lets lint catch. Being constant expressions, these values are
 * copied into each reading class, which must be rebuilt if one changes.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.ColorRes;

public final class R$color {

        @ColorRes
        public static final int back = 2131099680;

        @ColorRes
        public static final int black = 2131099690;

        @ColorRes
        public static final int bottom_tab_text_color = 2131099706;

        /**
         * color_asset_filter_selection (2131099728) and color_asset_filter_selector (2131099729)
         * differ by one in value and by one word in name; they are still two separate resources.
         */
        @ColorRes
        public static final int color_asset_filter_selection = 2131099728;

        @ColorRes
        public static final int color_asset_filter_selector = 2131099729;

        @ColorRes
        public static final int color_offer_price_minus = 2131099730;

        @ColorRes
        public static final int gray_1f1f22 = 2131099814;

        @ColorRes
        public static final int gray_808080 = 2131099818;

        @ColorRes
        public static final int green_52c41a = 2131099836;

        /**
         * Shares its name with R$id.line but not its value (2131099847 here, 2131296746 there);
         * the differing annotations let lint flag one passed where the other is expected.
         */
        @ColorRes
        public static final int line = 2131099847;

        @ColorRes
        public static final int md_theme_primary = 2131100273;

        @ColorRes
        public static final int md_theme_secondary = 2131100274;

        @ColorRes
        public static final int red_ff6262 = 2131100358;

        @ColorRes
        public static final int text1 = 2131100381;

        @ColorRes
        public static final int text2 = 2131100382;

        @ColorRes
        public static final int text3 = 2131100383;

        @ColorRes
        public static final int text4 = 2131100384;

        /**
         * Like black, this only names the resource; the actual shade comes from resolving the key
         * at run time.
         */
        @ColorRes
        public static final int white = 2131100397;
    }
