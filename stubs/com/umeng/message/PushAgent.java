// Plain stand-in for the Umeng push agent, written from the project's callers. The push service can't
// be had here, and the served com.umeng.umsdk:push AAR can't run on this host (its class files carry no
// stack maps, so the JVM refuses to load them): the agent keeps the aliases the app sets and removes,
// and tells each callback what it did.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;

import java.util.HashMap;
import java.util.Map;

public final class PushAgent {
    private static PushAgent instance;
    /** The alias of each alias type. */
    private final Map<String, String> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.put(type, alias);
        callback.onMessage(true, "alias set: " + alias);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean removed = aliases.remove(type, alias);
        callback.onMessage(removed, removed ? "alias deleted: " + alias : "no such alias: " + alias);
    }
}
