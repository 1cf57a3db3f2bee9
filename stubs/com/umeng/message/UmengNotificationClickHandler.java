// Plain stand-in for the Umeng notification click handler (the served push AAR can't load on this host),
// written from the project's subclass: the push service hands it the message of a tapped notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
