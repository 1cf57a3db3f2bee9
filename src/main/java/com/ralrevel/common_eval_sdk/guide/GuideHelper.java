/*
 * Holds one guide layer's settings, copied from a GuideBuilder, plus the activity's content view
 * and the NewbieGuide preferences. guideLayout is set by the code that shows the layer. remove()
 * detaches the layer from whatever parent it has and tells the listener. GuideTouchListener and
 * GuideViewClickListener both end in remove().
 */
package com.ralrevel.common_eval_sdk.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.library.GuideLayout;
import com.app.hubert.library.HighLight;

import java.util.List;

/**
 * One guide layer over an activity's content (built by the caller from these fields); the label
 * stored in preferences marks it as shown.
 */
public final class GuideHelper {
    public interface OnGuideChangedListener {
        void onShowed(GuideHelper helper);

        void onRemoved(GuideHelper helper);
    }

    public final Activity activity;
    public final String label;
    public final boolean forceShow;
    public final boolean dismissOnTouch;
    public final int layoutId;
    public final int[] clickIds;
    public final List<HighLight> highLights;
    public final OnGuideChangedListener listener;
    /**
     * Every helper opens the same private preferences file, NewbieGuide.
     */
    public final SharedPreferences preferences;
    public final ViewGroup parentView;
    public GuideLayout guideLayout;

    public GuideHelper(GuideBuilder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.forceShow = builder.forceShow;
        this.dismissOnTouch = builder.dismissOnTouch;
        this.layoutId = builder.layoutId;
        this.clickIds = builder.clickIds;
        // This is the builder's own list, not a copy.
        this.highLights = builder.highLights;
        this.listener = builder.listener;
        this.preferences = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        this.parentView = activity.findViewById(android.R.id.content);
    }

    /**
     * Takes the layer off the screen and tells the listener.
     */
    public void remove() {
        // Returns early when nothing is shown, so a second call, for example from both a tap and a
        // click, does not tell the listener again.
        if (guideLayout == null) return;
        if (guideLayout.getParent() instanceof ViewGroup) ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        // Cleared before the listener runs, so a listener that calls remove() again returns at
        // once.
        guideLayout = null;
        if (listener != null) listener.onRemoved(this);
    }
}
