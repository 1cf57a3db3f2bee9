/*
 * Lets callers launch an activity for a result, get the codes and data back through a callback,
 * and reach the host activity.
 */
package com.ralrevel.common_eval_sdk.activityresult;

import android.app.Activity;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;


public interface ActivityResultHost {
    Activity getHostActivity();

    void startForResult(Intent intent, int requestCode, Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback);
}
