// Stand-in for the Umeng push register callback of later push SDKs (com.umeng.message.api), which the
// served com.umeng.umsdk:push:6.0.1 lacks; written from the project's callers, it is the served
// IUmengRegisterCallback (onSuccess(deviceToken), onFailure(errCode, errDesc)) under the newer name.
package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

public interface UPushRegisterCallback extends IUmengRegisterCallback {
}
