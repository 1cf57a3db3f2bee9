// Plain stand-in for the Umeng push agent, written from the project's callers. The push service can't
// be had here, and the served com.umeng.umsdk:push AAR can't run on this host (its class files carry no
// stack maps, so the JVM refuses to load them): the agent keeps the aliases the app sets and removes and
// the handlers it registers, answers register with a device token of its own, and tells each callback
// what it did. The push service's side (receive, click) hands a message to the registered handlers.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushAgent {
    private static PushAgent instance;
    /** The alias of each alias type. */
    private final Map<String, String> aliases = new HashMap<>();
    /** The app's context, as the last caller gave it. */
    private Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private String deviceToken;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** Registers this device for push: the token is made once and kept. */
    public void register(UPushRegisterCallback callback) {
        // The real agent gets its token from Umeng's push service and can report onFailure. Here
        // registering never fails, and the token is a random UUID without dashes that stays the
        // same for the life of the process.
        if (deviceToken == null) deviceToken = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(deviceToken);
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.put(type, alias);
        callback.onMessage(true, "alias set: " + alias);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean removed = aliases.remove(type, alias);
        callback.onMessage(removed, removed ? "alias deleted: " + alias : "no such alias: " + alias);
    }

    /** The push service delivers a notification message: the registered message handler gets it. */
    public void receive(UMessage message) {
        if (messageHandler != null) messageHandler.dealWithNotificationMessage(context, message);
    }

    /** The user taps a delivered notification: the registered click handler gets its message. */
    public void click(UMessage message) {
        if (clickHandler != null) clickHandler.dealWithCustomAction(context, message);
    }
}
