/*
 * Runs the deferred SDK setup once consent is given. It builds AuctionParams from the stored user
 * fields, starts AuctionSdk, registers the "HostBridge" that routes an expired login to
 * onTokenExpired, then attaches the push handlers and registers for push.
 */
package com.ralrevel.ht_auction.startup

import android.content.Context
import com.ralrevel.common_eval_sdk.bridge.BridgeRegistry
import com.ralrevel.common_eval_sdk.huitong.PushClickHandler
import com.ralrevel.common_eval_sdk.huitong.PushMessageReceiver
import com.ralrevel.common_eval_sdk.huitong.PushRegisterCallback
import com.ralrevel.common_eval_sdk.ext.onTokenExpired
import com.ralrevel.common_eval_sdk.init.AuctionParams
import com.ralrevel.common_eval_sdk.init.AuctionSdk
import com.ralrevel.common_eval_sdk.ktx.getBoolean
import com.ralrevel.common_eval_sdk.ktx.getString
import com.ralrevel.ht_auction.data.Constants
import com.umeng.message.PushAgent

/**
 * Starts the evaluation SDK (its HTTP client, database and camera loaders) with the stored user; an
 * expired login in the SDK's answers (its "HostBridge") logs out like the app's own. Registers for
 * push with the app's handlers of received and tapped notifications.
 */
class SDKInitializer : LaterInitializer() {
    override fun initSdks(context: Context) {
        // A missing stored value becomes an empty string rather than null. The dev flag is on only
        // in internal builds, where it defaults to true until "dev_is_fortest" is stored as false.
        val params = AuctionParams.Builder()
            .setUserTel(getString(context, "tel", null) ?: "")
            .setUserId(getString(context, "user_id", null) ?: "")
            .setUserName(getString(context, "user_name", null) ?: "")
            .setUserAvatar(getString(context, "user_avatar", null) ?: "")
            .setAccessToken(getString(context, "access_token", null) ?: "")
            .isDev(Constants.isInternalApk() && getBoolean(context, "dev_is_fortest", true))
            .build()
        AuctionSdk.getInstance().init(params)
        val bridges = BridgeRegistry.Holder.INSTANCE
        // Registered only when absent, so running this a second time adds no second bridge.
        if (bridges.bridges["HostBridge"] == null) bridges.addComponentBridge("HostBridge") { onTokenExpired() }
        val push = PushAgent.getInstance(context)
        // Both handlers are set before register, so the first messages after registering already
        // reach them.
        push.setMessageHandler(PushMessageReceiver())
        push.setNotificationClickHandler(PushClickHandler())
        push.register(PushRegisterCallback(context))
    }
}
