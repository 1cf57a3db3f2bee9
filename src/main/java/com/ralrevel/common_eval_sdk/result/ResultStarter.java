/*
 * Bridges activity results into RxJava 1. with finds or attaches one headless
 * ActivityResultFragment per activity, looked up by tag, and start launches an intent through it,
 * emitting one ActivityResult and then completing. Call with before the activity saves its state,
 * because commitNow cannot run after that.
 */
package com.ralrevel.common_eval_sdk.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment;
import com.ralrevel.common_eval_sdk.views.ViewBindings;

import kotlin.Pair;
import kotlin.Unit;
import rx.Observable;

/**
 * Starts a screen for its result through the screen's headless result fragment and hands the result
 * on as a stream of one item, when the started screen closes.
 */
public final class ResultStarter {
    private final ActivityResultFragment fragment;

    private ResultStarter(ActivityResultFragment fragment) {
        this.fragment = fragment;
    }

    public static ResultStarter with(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag("AcceptResultFragment");
        ActivityResultFragment fragment = found instanceof ActivityResultFragment ? (ActivityResultFragment) found : null;
        // A fragment found under the tag but of another type counts as absent, so a fresh fragment
        // is added.
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            // commitNow attaches the fragment at once, so start can use it immediately.
            fm.beginTransaction().add(fragment, "AcceptResultFragment").commitNow();
        }
        return new ResultStarter(fragment);
    }

    @SafeVarargs
    public final Observable<ActivityResult> start(Intent intent, Pair<String, ?>... extras) {
        ViewBindings.putExtras(intent, extras);
        // Nothing is launched until subscription, and each new subscriber launches the screen
        // again; unsubscribing leaves the pending result in place.
        return Observable.unsafeCreate(subscriber -> fragment.startForResult(intent, 0x5253, (request, code, data) -> {
            subscriber.onNext(new ActivityResult(code, data));
            subscriber.onCompleted();
            return Unit.INSTANCE;
        }));
    }
}
