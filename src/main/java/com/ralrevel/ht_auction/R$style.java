/*
 * Holds the int keys for the app's styles and themes, resolved by the Android resource system at
 * run time; @StyleRes lets lint reject a layout or drawable key passed as a style. Values rise in
 * declaration order, with the capitalised names first and assess_dialog_anim last.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.StyleRes;

public final class R$style {

        /**
         ActionSheet
         */
        @StyleRes
        public static final int ActionSheetDialogAnimation = 2131886080;

        @StyleRes
        public static final int ActionSheetDialogStyle = 2131886081;

        @StyleRes
        public static final int Animation_AssetFilterSelector = 2131886089;

        /**
         * HT_AlertDialog_Shape, HT_AlertDialog_Style and HT_MaterialAlertDialog are three separate
         * keys; how they relate to one another is set in the style resources, not by these
         * numbers.
         */
        @StyleRes
        public static final int HT_AlertDialog_Shape = 2131886359;

        @StyleRes
        public static final int HT_AlertDialog_Style = 2131886360;

        @StyleRes
        public static final int HT_BottomSheetDialog = 2131886361;

        @StyleRes
        public static final int HT_LoadingDialog = 2131886362;

        @StyleRes
        public static final int HT_MaterialAlertDialog = 2131886363;

        @StyleRes
        public static final int Style_AssetBanner = 2131886502;

        @StyleRes
        public static final int Style_AssetFilterTextView = 2131886503;

        @StyleRes
        public static final int Style_BottomSheetStyle = 2131886504;

        @StyleRes
        public static final int Style_BottomTabRadioButton = 2131886505;

        /**
         * Theme_HTAuction, Theme_HTAuction_NoActionBar and Theme_HTAuction_Splash are three
         * separate keys; nothing in these values ties one theme to another.
         */
        @StyleRes
        public static final int Theme_HTAuction = 2131886670;

        @StyleRes
        public static final int Theme_HTAuction_NoActionBar = 2131886671;

        @StyleRes
        public static final int Theme_HTAuction_Splash = 2131886672;

        /**
         Assessment
         */
        @StyleRes
        public static final int assess_dialog_anim = 2131887197;
    }
