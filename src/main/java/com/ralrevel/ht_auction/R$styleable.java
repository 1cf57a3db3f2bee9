/*
 * Pairs each custom view's attribute-id array with index constants that give each attribute's
 * position in that array. Code that passes an array to obtainStyledAttributes gets values back in
 * the array's order and reads them by these indexes, so each index must equal its attribute's
 * position. All five arrays list their ids in ascending numeric order. The index ints are
 * constants copied into readers, while the arrays are read at run time, so reordering an array
 * without rebuilding its readers misaligns them.
 */
package com.ralrevel.ht_auction;

public final class R$styleable {

        // -------- AuctionTipsView ---------------

        public static final int[] auctionTipsViewAttrs = {2130968578, 2130969860};

        /**
         * Trace: auctionTipsViewAttrs[0] is 2130968578, the value of R$attr.action; index 1
         * (below) reads 2130969860, R$attr.tips.
         */
        public static final int AuctionTipsView_action = 0;

        public static final int AuctionTipsView_tips = 1;

        // -------- DrawableTextView ---------------

        public static final int[] drawableTextViewAttrs = {2130969005, 2130969011, 2130969014};

        /**
         * drawableTextViewAttrs holds R$attr's drawableHeight, drawableTintColor and drawableWidth
         * (2130969005, 2130969011, 2130969014) at positions 0, 1 and 2.
         */
        public static final int DrawableTextView_drawableHeight = 0;

        public static final int DrawableTextView_drawableTintColor = 1;

        /**
         * Index 2 is valid only for the three-entry drawableTextViewAttrs; in the two-entry
         * sizeOfRadioButtonAttrs, drawableWidth is at 1 and 2 is past the end.
         */
        public static final int DrawableTextView_drawableWidth = 2;

        // -------- HTTitleBar ---------------

        public static final int[] htTitleBarAttrs = {2130968655, 2130969560, 2130969561, 2130969597, 2130969600, 2130969861, 2130969864};

        /**
         * htTitleBarAttrs lists its seven ids in ascending order, and these indexes 0 to 6 follow
         * that order; inserting an id mid-array would shift every later index by one.
         */
        public static final int HTTitleBar_backIcon = 0;

        public static final int HTTitleBar_rightText = 1;

        public static final int HTTitleBar_rightTextColor = 2;

        public static final int HTTitleBar_showBack = 3;

        public static final int HTTitleBar_showLine = 4;

        /**
         * Example: HTTitleBar_title is 5, and htTitleBarAttrs[5] is 2130969861, which is
         * R$attr.title; R$id.title (2131297175) is a different key.
         */
        public static final int HTTitleBar_title = 5;

        public static final int HTTitleBar_titleColor = 6;

        // -------- SizeOfRadioButton ---------------

        public static final int[] sizeOfRadioButtonAttrs = {2130969005, 2130969014};

        /**
         * Reuses two of DrawableTextView's attribute ids but not drawableTintColor, so its indexes
         * differ from that group's; each index constant belongs to its own array.
         */
        public static final int SizeOfRadioButton_drawableHeight = 0;

        public static final int SizeOfRadioButton_drawableWidth = 1;

        // -------- View ---------------

        public static final int[] viewAttrs = {16842752, 16842970, 2130969472, 2130969475, 2130969562, 2130969840};

        /**
         * Declared before View_android_theme but points at the later slot: index 1 holds 16842970
         * and index 0 holds 16842752, so declaration order says nothing about array position.
         */
        public static final int View_android_focusable = 1;

        public static final int View_android_theme = 0;

        public static final int View_paddingEnd = 2;

        public static final int View_paddingStart = 3;

        /**
         * viewAttrs[4] is 2130969562, the value of R$attr.ripple.
         */
        public static final int View_ripple = 4;

        /**
         * Index 5 is the last of viewAttrs' six entries; View_theme (5) and View_android_theme (0)
         * are different slots holding different ids.
         */
        public static final int View_theme = 5;
    }
