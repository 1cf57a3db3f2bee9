// Plain stand-in for the Umeng push register callback (com.umeng.message.api; the served push AAR can't
// load on this host), written from the project's callers: the device token, or why registering failed.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
