/*
 * Shows a splash screen for one second on the shared main-thread handler, then routes to
 * MainActivity when an access token is stored, or to LoginActivity otherwise. The back button is
 * ignored during the wait.
 */
package com.ralrevel.ht_auction.module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.http.MainScopes;
import com.ralrevel.common_eval_sdk.support.SupportUtils;
import com.ralrevel.ht_auction.module.login.LoginActivity;
import com.ralrevel.ht_auction.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends AppCompatActivity implements Runnable {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((Handler) MainScopes.mainHandler.getValue()).postDelayed(this, 1000);
    }

    // Leaving this empty keeps the delay from being cut short by the back button.
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(FragmentUtils.getString(AppUtils.getAppContext(), "access_token", null))) {
            intent.setClass(this, MainActivity.class);
        } else {
            Intent loginIntent = intent.setClass(this, LoginActivity.class);
            Intrinsics.checkNotNullExpressionValue(loginIntent, "intent.setClass(this, LoginActivity::class.java)");
            // Only the login route adds the new-task flag; the main route starts with the intent
            // as is.
            SupportUtils.addNewTask(loginIntent);
        }
        startActivity(intent);
        // Finishing here means pressing back from the next screen does not return to the splash.
        finish();
    }
}
