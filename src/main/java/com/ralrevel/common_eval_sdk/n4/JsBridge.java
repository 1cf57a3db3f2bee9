/*
 * Exposes methods to JavaScript in the SDK's web activity. The page can fetch one JSON string
 * carrying the access token, a persistent device id, the API URL, the order id and a price flag,
 * ask what kind of network is active, and hand back a result code and message. The owning activity
 * is the state every call reads from or posts to. The device id is also kept in the SDK
 * preferences, so later calls return the same value.
 */
package com.ralrevel.common_eval_sdk.n4;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.component.SDKWebActivity;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.ui.SdkPreferences;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {
    public final SDKWebActivity activity;

    @JavascriptInterface
    public final String getUserToken() {
        // The JSON text is assembled by string appends in a fixed key order: userToken,
        // deviceToken, apiUrl, orderId, appShowPrice, App-Type.
        StringBuilder stringBuilder = Lookups.newStringBuilder("{\"userToken\":\"").append(Constants.INSTANCE.getAccessToken()).append("\",\"deviceToken\":\"");
        SDKWebActivity SDKWebActivity = this.activity;
        // Fails fast if the bridge was built with a null activity, before any preference is read.
        Intrinsics.checkNotNullParameter(SDKWebActivity, "context");
        String deviceId = SdkPreferences.INSTANCE.getPreferences().getString("device_id", "");
        // A missing, blank or "null" stored id is replaced by a newly generated one
        boolean missing = deviceId == null || Intrinsics.areEqual(deviceId, "")
                || Intrinsics.areEqual(deviceId.trim(), "") || Intrinsics.areEqual(deviceId, "null");
        if (missing) {
            UUID uuid = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
            deviceId = Intrinsics.stringPlus("android-", uuid);
            // Stored where it was read from, so later calls reuse the same id.
            SdkPreferences.INSTANCE.getPreferences().edit().putString("device_id", deviceId).apply();
        }
        Intrinsics.checkNotNull(deviceId);
        // order_id comes from the launching intent; when that extra is absent, append(Object)
        // writes the text null, so the field reads "null". appShowPrice is appended without
        // quotes, so its string form becomes a bare JSON value.
        stringBuilder.append(deviceId).append("\",\"apiUrl\":\"").append(Constants.INSTANCE.getApiUrl())
                .append("\",\"orderId\":\"").append((Object) this.activity.getIntent().getStringExtra("order_id")).append("\",\"appShowPrice\":").append(Constants.INSTANCE.getAppConfig().getAppShowPrice()).append(",\"App-Type\":\"ht_loan_after_app\"}");
        String replaceStringBuilder = stringBuilder.toString();
        Log.d("SDKWebActivity", "getUserToken被调用");
        return replaceStringBuilder;
    }

    public JsBridge(SDKWebActivity SDKWebActivity) {
        this.activity = SDKWebActivity;
    }

    /**
     * Reports -1 when there is no connected active network, 1 on Wi-Fi and 0 on any other
     * connected network.
     */
    @JavascriptInterface
    public final int judgeVideoNetenv() {
        SDKWebActivity SDKWebActivity = this.activity;
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) SDKWebActivity.getSystemService("connectivity");
        // Stays 1 unless a manager exists and its active network is both connected and in the
        // CONNECTED state.
        int disconnected = 1;
        if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
            disconnected = 0;
        }
        int result;
        if (disconnected != 0) {
            result = -1;
        } else {
            // 1 when the active network is Wi-Fi, otherwise 0
            ConnectivityManager wifiCheckManager = (ConnectivityManager) SDKWebActivity.getSystemService("connectivity");
            result = wifiCheckManager != null && wifiCheckManager.getActiveNetworkInfo().getType() == 1 ? 1 : 0;
        }
        Log.d("SDKWebActivity", Intrinsics.stringPlus("judgeVideoNetenv()被调用：", Integer.valueOf(result)));
        return result;
    }

    @JavascriptInterface
    public final void setReturnInfo(String str) {
        // -1 remains the code when the payload is empty, is not valid JSON, or has no integer code
        // field, because getInt then throws JSONException and the catch leaves the default.
        Integer code = -1;
        Intrinsics.checkNotNullParameter(str, "json");
        Log.d("SDKWebActivity", Intrinsics.stringPlus("setReturnInfo()被调用：", str));
        if (!CommonUtils.isNullOrEmpty(str)) {
            try {
                code = Integer.valueOf(new JSONObject(str).getInt("code"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intrinsics.checkNotNullExpressionValue(code, "getInt(json, \"code\")");
        int intValue = code;
        String string = FragmentUtils.getString(str, "msg");
        Intrinsics.checkNotNullExpressionValue(string, "getString(json, \"msg\")");
        SDKWebActivity SDKWebActivity = this.activity;
        // JavaScript-interface calls do not arrive on the main thread, so the runnable carrying
        // the code, the activity and the message is posted to the UI thread.
        SDKWebActivity.runOnUiThread(new ErrorMessageRunnable(intValue, SDKWebActivity, string));
    }
}
