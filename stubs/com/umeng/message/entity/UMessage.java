// Plain stand-in for the Umeng push message (the served push AAR can't load on this host), written from
// the project's callers: the message as the push service delivered it, in JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
