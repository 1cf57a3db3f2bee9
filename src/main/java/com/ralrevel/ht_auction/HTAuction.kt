/*
 * Keeps the single application instance, tracks the activity in front through lifecycle callbacks,
 * and holds LiveData channels that screens observe. onCreate fixes the API base URL before
 * anything else starts. It then registers itself for lifecycle events and starts the SDK
 * initializer only if the stored privacy flag is set.
 */
package com.ralrevel.ht_auction

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.ktx.getBoolean
import com.ralrevel.common_eval_sdk.startup.StartupHelper
import com.ralrevel.ht_auction.startup.SDKInitializer
import com.ralrevel.ht_auction.data.Url
import com.ralrevel.ht_auction.utils.AppUtils

/**
 * The application: app-wide events, the top activity, and the API base URL (from [Url.getBASE_URL]).
 * A start with the privacy terms agreed to (a stored login goes straight to the main screen) starts the
 * SDKs at once, as the login screen does; the SDK puts the stored token on every request.
 */
class HTAuction : Application(), Application.ActivityLifecycleCallbacks {
    /** true: a new message came (a push); the main screen re-checks its unread messages. One value under both names. */
    @JvmField val hasNewMessage = MutableLiveData<Boolean>()
    /**
     * This is the same object as hasNewMessage, so posting to either name notifies the observers
     * of both.
     */
    @JvmField val events = hasNewMessage
    @JvmField val refreshEvent = MutableLiveData<Boolean>()
    @JvmField var topActivity: Activity? = null

    class Signal<T> : MutableLiveData<T>() {
        /**
         * postValue may be called from any thread, and LiveData delivers the value on the main
         * thread.
         */
        fun post(value: T) = postValue(value)
    }

    class AppState {
        @JvmField val backPressed = Signal<Boolean>()
    }

    class Shared {
        val appState = AppState()
    }

    override fun onCreate() {
        // Set first, so code run from super.onCreate or from the initializer can already read
        // instance.
        instance = this
        ApiClient.baseUrl = Url.BASE_URL
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        if (getBoolean(this, "agreed_privacy_agreement", false)) StartupHelper.initializeComponent(SDKInitializer::class.java)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { topActivity = activity }
    override fun onActivityResumed(activity: Activity) { topActivity = activity }
    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an activity that is no longer on top leaves the current top
        // activity in place.
        if (topActivity === activity) topActivity = null
        AppUtils.releaseLoadingDialogs(activity)
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Reading this before onCreate throws, because a lateinit property has no value until it
         * is assigned.
         */
        @JvmStatic lateinit var instance: HTAuction
            private set
        @JvmField val shared = Shared()
    }
}
