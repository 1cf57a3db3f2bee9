/*
 * Runs on the fragment's single-thread executor to recognize a VIN from an image file picked by
 * the user. It prepares the recognition binder, selects the SV_ID_VIN_MOBILE template, loads the
 * file, runs recognition and reads back the result string. A non-empty result is returned to the
 * host activity; a null or empty one instead posts MainThreadTask 4 to the fragment's handler.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import com.ralrevel.common_eval_sdk.packages.vinscan.utils.Devcode;
import com.ralrevel.common_eval_sdk.recog.RecogService.RecogBinder;
import com.ralrevel.common_eval_sdk.ui.MainThreadTask;
import com.kernal.smartvision.smartvisionAPI;
import kotlin.jvm.internal.Intrinsics;

public final class RecognizeImageTask implements Runnable {
    public final RecogBinder recogBinder;
    public final String imagePath;
    public final VinOcrFragment fragment;

    public RecognizeImageTask(RecogBinder recogBinder, String str, VinOcrFragment vinOcrFragment) {
        this.recogBinder = recogBinder;
        this.imagePath = str;
        this.fragment = vinOcrFragment;
    }

    @Override
    public final void run() {
        RecogBinder recogBinder = this.recogBinder;
        String str = this.imagePath;
        VinOcrFragment vinOcrFragment = this.fragment;
        int i = VinOcrFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(recogBinder, "$recogBinder");
        Intrinsics.checkNotNullParameter(vinOcrFragment, "this$0");
        recogBinder.prepare();
        ((smartvisionAPI) recogBinder.service.kernel.api).svSetCurrentTemplate("SV_ID_VIN_MOBILE");
        ((smartvisionAPI) recogBinder.service.kernel.api).svLoadImageFile(str, 0);
        String str2 = Devcode.devcode;
        recogBinder.recognize(str2, "SV_ID_VIN_MOBILE");
        String vin = recogBinder.getResult(new int[1]);
        if (vin == null || Intrinsics.areEqual("", vin)) {
            vinOcrFragment.handler.post(new MainThreadTask(vinOcrFragment, 4));
        } else {
            // Set before the result is returned so onPreviewFrame stops submitting frames while
            // the activity finishes.
            vinOcrFragment.destroyed = true;
            vinOcrFragment.returnVinResult(vin, str);
        }
        // Cleared on both paths so a later picked image or preview frame can start recognition
        // again.
        vinOcrFragment.recognizing = false;
    }
}
