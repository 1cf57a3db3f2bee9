// Plain stand-in for the Umeng push message handler (the served push AAR can't load on this host), written
// from the project's subclass: the push service hands each notification message to it; there is no
// notification service here, so the base shows nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
