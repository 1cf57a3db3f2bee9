/*
 * Routes a push notification click. A null context starts nothing. A null message or blank raw
 * payload opens MainActivity. Otherwise the "extra" string of the raw JSON is searched for a "u"
 * target: a missing or blank target opens MainActivity, and any other target is loaded by
 * ClassLoaderUtil and run as an ActionHandler. Every path that returns normally logs the raw
 * message under "Umeng_push".
 */
package com.ralrevel.common_eval_sdk.huitong;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralrevel.common_eval_sdk.action.ActionHandler;
import com.ralrevel.common_eval_sdk.action.ClassLoaderUtil;
import com.ralrevel.common_eval_sdk.text.StringBuilders;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.module.MainActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * <p> 消息点击事件处理
 * <p>
 */
public final class PushClickHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context context, UMessage message) {
        Intent intent;
        if (context != null) {
            if (message != null) {
                String raw = message.getRaw().toString();
                Intrinsics.checkNotNullExpressionValue(raw, "msg.raw.toString()");
                if (!StringsKt.isBlank(raw)) {
                    // optString yields the "extra" field as a string, and CommonUtils.getValue
                    // then reads the "u" entry from it.
                    String target = CommonUtils.getValue(message.getRaw().optString("extra"), "u");
                    if (target == null || StringsKt.isBlank(target)) {
                        intent = new Intent(context, MainActivity.class).addFlags(268435456);
                        context.startActivity(intent);
                        Log.i("Umeng_push", StringBuilders.of("click dealWithCustomAction: ")
                                .append(message != null ? message.getRaw() : null).toString());
                        return;
                    }
                    ((ActionHandler) ClassLoaderUtil.load(target)).handle(context);
                    Log.i("Umeng_push", StringBuilders.of("click dealWithCustomAction: ")
                            .append(message != null ? message.getRaw() : null).toString());
                    return;
                }
            }
            intent = new Intent(context, MainActivity.class).addFlags(268435456);
            context.startActivity(intent);
        }
        // This log is reached when context is null, message is null or the raw payload is blank.
        Log.i("Umeng_push", StringBuilders.of("click dealWithCustomAction: ")
                .append(message != null ? message.getRaw() : null).toString());
    }
}
