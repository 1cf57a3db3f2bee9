// Plain stand-in for the Umeng push alias callback (com.umeng.message.api; the served push AAR can't load
// on this host), written from the project's callers: told whether an alias call worked, and a message.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
