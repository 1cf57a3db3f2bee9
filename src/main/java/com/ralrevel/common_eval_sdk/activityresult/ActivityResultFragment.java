/*
 * Runs an activity for a result from inside a fragment and passes that result to one stored
 * callback. startForResult records the request code and callback before launching.
 * onActivityResult forwards a result only when its code matches and the host activity is still
 * usable. onDestroy clears the callback, so a result that arrives later is ignored.
 */
package com.ralrevel.common_eval_sdk.activityresult;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;


public final class ActivityResultFragment extends Fragment implements ActivityResultHost {
    public int requestCode;
    public Function3<? super Integer, ? super Integer, ? super Intent, Unit> resultCallback;

    @Override
    public void startForResult(Intent intent, int requestCode, Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback) {
        this.requestCode = requestCode;
        resultCallback = callback;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other code is dropped, as is one that arrives after onDestroy has
        // cleared the callback. Only the latest startForResult call is tracked, so a second launch
        // replaces the first.
        if (resultCallback == null || this.requestCode != requestCode) {
            return;
        }
        // The callback is skipped once the host activity is missing, finishing or destroyed.
        boolean hostGone = true;
        Activity host = getActivity();
        if (host != null) {
            Activity activity = getActivity();
            if (activity == null || !activity.isFinishing()) {
                Activity current = getActivity();
                if (current == null || !current.isDestroyed()) {
                    hostGone = false;
                }
            }
        }
        if (hostGone) {
            return;
        }
        // The field is copied into a local, so the null check and the invoke use the same
        // reference.
        Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback = resultCallback;
        if (callback != null) {
            callback.invoke(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resultCallback = null;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
