/*
 * A plain mutable holder that the caller fills and GuideHelper's constructor reads once.
 * highLights is created here and handed on by reference, so highlights added later are seen by a
 * helper already made.
 */
package com.ralrevel.common_eval_sdk.guide;

import android.app.Activity;

import com.app.hubert.library.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one guide layer: its layout, the ids inside it that close it, the label it is
 * remembered under, and whether it shows again once seen.
 */
public final class GuideBuilder {
    public final Activity activity;
    public String label;
    public boolean forceShow;
    /**
     * Defaults to true; clickIds stays null until it is set.
     */
    public boolean dismissOnTouch = true;
    public int layoutId;
    public int[] clickIds;
    public GuideHelper.OnGuideChangedListener listener;
    public final List<HighLight> highLights = new ArrayList<>();

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }
}
