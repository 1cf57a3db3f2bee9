/*
 * Handles the result of push registration. On success it logs the device token and, if a user id
 * is stored, binds that id as an alias of type "DEFAULT". On failure it only logs the error code
 * and description.
 */
package com.ralrevel.common_eval_sdk.huitong;

import android.content.Context;
import android.util.Log;

import com.ralrevel.common_eval_sdk.callback.AliasCallback;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PushRegisterCallback implements UPushRegisterCallback {
    public final Context context;

    public PushRegisterCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String deviceToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Log.i("Umeng_push", "deviceToken: " + deviceToken);
        Context context = this.context;
        // A callback built with a null context fails here, before any alias is set.
        Intrinsics.checkNotNullParameter(context, "context");
        // The stored id is read through AppUtils.getContext(), not the held context. With no
        // stored id, no alias is set.
        String userId = FragmentUtils.getString(AppUtils.getContext(), "user_id", null);
        if (userId == null) {
            return;
        }
        // AliasCallback.instance receives the result of setting the alias.
        PushAgent.getInstance(context).setAlias(userId, "DEFAULT", AliasCallback.instance);
    }

    @Override
    public void onFailure(String errCode, String errDesc) {
        Intrinsics.checkNotNullParameter(errCode, "errCode");
        Intrinsics.checkNotNullParameter(errDesc, "errDesc");
        Log.e("Umeng_push", "register failed! code:" + errCode + ",desc:" + errDesc);
    }
}
