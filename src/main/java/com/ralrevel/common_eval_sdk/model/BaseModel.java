/*
 * Parses a server reply into a code, a success flag, a data string and a message. isSuccess then
 * decides the outcome, and it can show the message or hand a 9003 code to a bridge registered as
 * HostBridge. Parsing never throws: malformed text leaves an empty object, and its error text
 * becomes the message.
 */
package com.ralrevel.common_eval_sdk.model;

import android.content.Context;
import android.util.Log;

import com.ralrevel.common_eval_sdk.bridge.BridgeRegistry;
import com.ralrevel.common_eval_sdk.componentbridge.ComponentBridge;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class BaseModel {

    private int code;

    private String data;
    private boolean isStatus;

    private String msg;

    public BaseModel(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        JSONObject obj = new JSONObject();
        String parseError = "";
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            Log.e("", e.getLocalizedMessage(), e);
            parseError = String.valueOf(e.getLocalizedMessage());
        }
        // A code key takes precedence and isStatus is derived from it. The status boolean is read
        // only when code is absent, and then code stays at 0.
        if (obj.has("code")) {
            this.code = obj.optInt("code");
            this.isStatus = isCodeSuccess();
        } else {
            this.isStatus = obj.optBoolean("status");
        }
        // optString yields an empty string when data is missing and the JSON text of a nested
        // value otherwise, so {"code":200,"data":{"a":1}} stores data as {"a":1}.
        String dataValue = obj.optString("data");
        Intrinsics.checkNotNullExpressionValue(dataValue, "obj.optString(\"data\")");
        this.data = dataValue;
        String msgValue = obj.optString("msg");
        Intrinsics.checkNotNullExpressionValue(msgValue, "obj.optString(\"msg\")");
        this.msg = msgValue;
        // The message falls back to the error key and then to the parse error text, so it stays
        // empty only when all three are empty.
        if (CommonUtils.isEmpty(this.msg)) {
            String errorValue = obj.optString("error");
            Intrinsics.checkNotNullExpressionValue(errorValue, "obj.optString(\"error\")");
            this.msg = errorValue;
        }
        if (CommonUtils.isEmpty(this.msg)) {
            this.msg = parseError;
        }
    }

    private final boolean isCodeSuccess() {
        boolean result = false;
        int i = this.code;
        // Codes 0, 1, 200 and 2000 count as success; any other value, such as 500, does not.
        if (i == 0 || i == 2000 || i == 1 || i == 200) {
            result = true;
        }
        return result;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean isStatus() {
        return this.isStatus;
    }

    public final boolean isSuccess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return isSuccess(context, true);
    }

    public final boolean isSuccess(Context context, boolean showMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checks run in order: the stored flag, then code 9003, then the success code set. The
        // setters do not recompute isStatus, so a later setCode affects only the last two checks.
        if (this.isStatus) {
            return true;
        }
        if (this.code == 9003) {
            ComponentBridge bridge = BridgeRegistry.Holder.INSTANCE.findComponentBridge("HostBridge");
            if (bridge != null) {
                bridge.handle();
            }
            return false;
        } else if (isCodeSuccess()) {
            return true;
        } else {
            if (showMessage) {
                CommonUtils.showMessage(context, this.msg);
            }
            return false;
        }
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(boolean isStatus) {
        this.isStatus = isStatus;
    }
}
