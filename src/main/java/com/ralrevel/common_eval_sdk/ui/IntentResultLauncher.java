/*
 * Starts an activity for a result and delivers the returned Intent to a callback, using a headless
 * retained fragment to receive it. Callers build it with a context and an intent, optionally set
 * the callback through withSuccess, then call launch. launch finds or adds the fragment and hands
 * it this launcher. The fragment invokes the callback, then drops its reference to the launcher
 * when a result with request code 2 arrives.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntentResultLauncher {
    public final Context context;
    public final Intent intent;
    /**
     * Invoked only for an OK result that carries data; if it is left null, results are dropped.
     */
    public Function1<? super Intent, Unit> resultCallback;

    public IntentResultLauncher(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * Sets the callback for an OK result; chains.
     */
    public final IntentResultLauncher withSuccess(Function1<? super Intent, Unit> callback) {
        this.resultCallback = callback;
        return this;
    }

    public final void launch() {
        Context context = this.context;
        // Only a FragmentActivity can host the result fragment; any other context makes launch
        // return without starting the intent.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        Fragment fragment = supportFragmentManager.findFragmentByTag("RESULT_FRAGMENT");
        ResultFragment resultFragment = null;
        if (fragment instanceof ResultFragment) {
            resultFragment = (ResultFragment) fragment;
        }
        // The fragment is added once per activity under a fixed tag and committed immediately, so
        // it is attached before startActivityForResult is called on it.
        if (resultFragment == null) {
            resultFragment = new ResultFragment();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(resultFragment, "RESULT_FRAGMENT");
            transaction.commitNowAllowingStateLoss();
        }
        // The fragment holds one launcher at a time, so a second launch before the first result
        // replaces the first callback.
        resultFragment.launcher = this;
        resultFragment.startActivityForResult(this.intent, 2);
    }

    public static final class ResultFragment extends Fragment {
        public IntentResultLauncher launcher;

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode != 2) {
                return;
            }
            // -1 is Activity.RESULT_OK. A cancelled result, or one without data, skips the
            // callback, but the launcher is cleared either way.
            if (resultCode == -1 && intent != null) {
                IntentResultLauncher intentResultLauncher = this.launcher;
                if (intentResultLauncher != null) {
                    Function1 function1 = intentResultLauncher.resultCallback;
                    if (function1 != null) {
                        function1.invoke(intent);
                    }
                }
            }
            this.launcher = null;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Retaining the instance keeps the fragment and its launcher across configuration
            // changes while a result is pending.
            setRetainInstance(true);
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        }
    }
}
