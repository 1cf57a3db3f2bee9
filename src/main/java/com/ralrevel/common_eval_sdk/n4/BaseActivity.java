/*
 * Activity base that lets any screen close every open BaseActivity. Each one registers a receiver
 * for the "finishAll" action in onCreate and unregisters it in onDestroy. finishAll broadcasts
 * that action, so each receiver, including the sender's own, calls finish.
 */
package com.ralrevel.common_eval_sdk.n4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    private BroadcastReceiver finishBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finishAll");
        registerReceiver(finishBroadcastReceiver, intentFilter);
    }

    /**
     * 通知全部activity关闭
     */
    public void finishAll() {
        Intent intent = new Intent("finishAll");
        sendBroadcast(intent);
    }

    public void _$_clearFindViewByIdCache() {
        throw null;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; skipping it would leave the receiver registered
        // after the activity is gone.
        unregisterReceiver(finishBroadcastReceiver);
        super.onDestroy();
    }
}
