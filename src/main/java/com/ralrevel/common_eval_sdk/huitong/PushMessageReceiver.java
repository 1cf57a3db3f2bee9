/*
 * Handles an incoming notification by running the default display first, then logging the raw
 * payload and raising the app-wide hasNewMessage flag.
 */
package com.ralrevel.common_eval_sdk.huitong;

import android.content.Context;
import android.util.Log;

import com.ralrevel.common_eval_sdk.text.StringBuilders;
import com.ralrevel.ht_auction.HTAuction;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p> 消息接收
 * <p>
 */
public final class PushMessageReceiver extends UmengMessageHandler {
    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The default handling runs before logging, so the notification is displayed first.
        super.dealWithNotificationMessage(context, msg);
        Log.i("Umeng_push", StringBuilders.of("notification receiver:").append(msg.getRaw()).toString());
        // Only ever set to TRUE here; nothing in this class clears it.
        HTAuction.Companion.getInstance().hasNewMessage.setValue(Boolean.TRUE);
    }
}
