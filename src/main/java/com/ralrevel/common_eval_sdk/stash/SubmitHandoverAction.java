/*
 * Builds the handover request parameters from the record and the screen's inputs and starts
 * SubmitRecordCoroutine with them. The remark comes from the screen's input field, and video and
 * photo entries are added only when present.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SubmitHandoverAction extends Lambda implements Function0 {
    public final StashDetailActivity activity;
    public final StashDetailInfo info;

    /**
     * Holds the screen whose fields are read at call time, not at creation, so later edits are
     * picked up.
     */
    public SubmitHandoverAction(StashDetailActivity stashDetailActivity, StashDetailInfo stashDetailInfo) {
        super(0);
        this.activity = stashDetailActivity;
        this.info = stashDetailInfo;
    }

    @Override
    public final Object invoke() {
        StashDetailActivity activity = this.activity;
        StashDetailInfo info = this.info;
        String id = info.getId();
        int taskType = info.getTaskType();
        // Read when the action runs; an empty field is still sent, as an empty handover_remark.
        String remark = activity.getBinding().etRemarkInput.getText().toString();
        // Example: id "7", task type 2, remark "ok", blank stashId, no photos gives examine_id=7,
        // task_type=2, handover_remark=ok and no video or photos keys.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("examine_id", id);
        hashMap.put("task_type", String.valueOf(taskType));
        hashMap.put("handover_remark", remark);
        // The activity's stashId is sent under the video key, and only when it holds non-blank
        // text.
        if (!StringsKt.isBlank(activity.stashId)) {
            hashMap.put("video", activity.stashId);
        }
        if (!activity.uploadPhotos.isEmpty()) {
            // Photos go as one JSON string; if toJson returns null, an empty string is sent
            // instead.
            String photosJson = CommonUtils.toJson(activity.uploadPhotos);
            if (photosJson == null) {
                photosJson = "";
            }
            hashMap.put("photos", photosJson);
        }
        // The request runs in SubmitRecordCoroutine, launched on the activity through
        // ViewBindings.launch; the null is its last constructor argument.
        ViewBindings.launch(activity, new SubmitRecordCoroutine(hashMap, activity, null));
        return Unit.INSTANCE;
    }
}
