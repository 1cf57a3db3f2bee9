// Stand-in for the Umeng push alias callback of later push SDKs (com.umeng.message.api), which the
// served com.umeng.umsdk:push:6.0.1 lacks; written from the project's callers, it is the served
// UTrack.ICallBack (onMessage(isSuccess, message)) under the newer name, so PushAgent.setAlias takes it.
package com.umeng.message.api;

import com.umeng.message.UTrack;

public interface UPushAliasCallback extends UTrack.ICallBack {
}
