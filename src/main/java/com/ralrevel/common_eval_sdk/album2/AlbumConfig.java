/*
 * Holds the album picker's appearance settings as static fields that any code can read directly.
 * Constructing an AlbumConfig from a Builder overwrites every one of those statics, so the most
 * recently constructed config applies everywhere. The title bar, title text and checked colors act
 * as overrides. Each replaces the toolbar, text or accent color only when its value differs from
 * its default.
 */
package com.ralrevel.common_eval_sdk.album2;

import android.graphics.Color;

import com.xhe.photoalbum.R;

public final class AlbumConfig {

    public static AlbumConfig instance;
    public static boolean enabled = true;
    public static int toolbarColor = Color.WHITE;
    public static int accentColor = Color.parseColor("#009def");
    public static int textColor = Color.WHITE;
    public static int maskColor = Color.parseColor("#55000000");
    public static int checkboxStyle = R.drawable.checkbox_style;
    public static int spanCount = 3;
    /**
     * These defaults seed both the statics and the Builder, and the constructor uses three of them
     * as "not set" markers when deciding whether an override applies.
     */
    public static final int defaultStatusBarColor = Color.WHITE, defaultTitleBarColor = Color.WHITE,
            defaultTitleTextColor = Color.BLACK, defaultCheckedColor = Color.parseColor("#009def"),
            defaultUncheckedColor = Color.LTGRAY, defaultBackIcon = com.huitong.yunhuipai.R.drawable.core_ic_back;
    public static int statusBarColor = defaultStatusBarColor, uncheckedColor = defaultUncheckedColor, backIcon = defaultBackIcon;
    public static boolean lightStatusBar = true;

    /**
     * Writes into the shared statics rather than into instance fields, and does not assign the
     * static instance field.
     */
    public AlbumConfig(Builder builder) {
        toolbarColor = builder.toolbarColor;
        accentColor = builder.accentColor;
        textColor = builder.textColor;
        maskColor = builder.maskColor;
        checkboxStyle = builder.checkboxStyle;
        spanCount = builder.spanCount;
        enabled = builder.enabled;
        statusBarColor = builder.statusBarColor;
        uncheckedColor = builder.uncheckedColor;
        backIcon = builder.backIcon;
        lightStatusBar = builder.lightStatusBar;
        // Example: if the builder leaves titleBarColor at WHITE, toolbarColor keeps
        // builder.toolbarColor, but with titleBarColor set to RED the toolbar becomes RED. A title
        // value equal to its default can never override.
        if (builder.titleBarColor != defaultTitleBarColor) toolbarColor = builder.titleBarColor;
        if (builder.titleTextColor != defaultTitleTextColor) textColor = builder.titleTextColor;
        if (builder.checkedColor != defaultCheckedColor) accentColor = builder.checkedColor;
    }

    /**
     * Plain mutable holder; its field defaults match the static defaults above, so an untouched
     * Builder reproduces the initial configuration.
     */
    public static final class Builder {
        public boolean enabled = true;
        public int toolbarColor = Color.WHITE;
        public int accentColor = Color.parseColor("#009def");
        public int textColor = Color.WHITE;
        public int maskColor = Color.parseColor("#55000000");
        public int checkboxStyle = R.drawable.checkbox_style;
        public int spanCount = 3;
        public int statusBarColor = defaultStatusBarColor, titleBarColor = defaultTitleBarColor, titleTextColor = defaultTitleTextColor;
        public int checkedColor = defaultCheckedColor, uncheckedColor = defaultUncheckedColor, backIcon = defaultBackIcon;
        public boolean lightStatusBar = true;
    }
}
