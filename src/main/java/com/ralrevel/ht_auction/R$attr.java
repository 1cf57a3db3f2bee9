/*
 * Lists the int keys of custom view attributes, and every value here reappears as a literal inside
 * an int array in R$styleable, so a changed value must be copied into those arrays by hand or they
 * will ask for ids that no longer match these.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.AttrRes;

public final class R$attr {

        /**
         * action and tips (below) are the two entries of R$styleable.auctionTipsViewAttrs, at
         * indexes 0 and 1.
         */
        @AttrRes
        public static final int action = 2130968578;

        /**
         * 返回图标引用
         */
        @AttrRes
        public static final int backIcon = 2130968655;

        /**
         * drawableHeight and drawableWidth sit in both drawableTextViewAttrs and
         * sizeOfRadioButtonAttrs, but at different indexes: width is 2 in the first array and 1 in
         * the second.
         */
        @AttrRes
        public static final int drawableHeight = 2130969005;

        @AttrRes
        public static final int drawableTintColor = 2130969011;

        @AttrRes
        public static final int drawableWidth = 2130969014;

        /**
         *  标题栏右文字显示控制
         */
        @AttrRes
        public static final int rightText = 2130969560;

        @AttrRes
        public static final int rightTextColor = 2130969561;

        /**
         * Reappears as index 4 of R$styleable.viewAttrs, read through View_ripple; it shares
         * nothing but part of a name with R$drawable.ripple_card_item_bg.
         */
        @AttrRes
        public static final int ripple = 2130969562;

        /**
         * 返回图标显示控制
         */
        @AttrRes
        public static final int showBack = 2130969597;

        /**
         *  标题栏底部线条
         */
        @AttrRes
        public static final int showLine = 2130969600;

        @AttrRes
        public static final int tips = 2130969860;

        /**
         *  标题栏标题
         */
        @AttrRes
        public static final int title = 2130969861;

        /**
         *  标题栏标题和按钮颜色控制
         */
        @AttrRes
        public static final int titleColor = 2130969864;
    }
