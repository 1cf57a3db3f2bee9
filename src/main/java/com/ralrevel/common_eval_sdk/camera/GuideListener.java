/*
 * Reacts to the guide mask being removed by updating state on the camera activity and then opening
 * the legend. onShowed does nothing. onRemoved reads the saved id list, adds the current photo's
 * id, writes the list back, sets windowReady and shows the legend dialog.
 */
package com.ralrevel.common_eval_sdk.camera;

import com.privetor.customcamera.activity.CameraActivity;
import com.privetor.customcamera.util.SPUtil;
import com.ralrevel.common_eval_sdk.guide.GuideHelper;

import java.util.List;

/**
 * When the first-run guide mask over the legend button is closed, the photo is recorded as seen
 * and its legend opens in guide mode (with the hand hint).
 */
public final class GuideListener implements GuideHelper.OnGuideChangedListener {
    public final CameraActivity activity;

    public GuideListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowed(GuideHelper helper) {
    }

    @Override
    public void onRemoved(GuideHelper helper) {
        List<String> ids = activity.parseJsonList(SPUtil.loadString(activity, SPUtil.CAEMERA_TAKE_ID, ""));
        String id = activity.photoList.get(CameraActivity.currtentIndex).getId();
        // The contains check keeps each id in the list at most once, so closing the guide twice
        // for the same photo stores its id a single time.
        if (!ids.contains(id)) ids.add(id);
        SPUtil.saveString(activity, SPUtil.CAEMERA_TAKE_ID, activity.toJson(ids));
        activity.windowReady = true;
        activity.showLegendDialog(true);
    }
}
