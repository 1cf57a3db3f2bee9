package com.ralrevel.common_eval_sdk.launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.ralrevel.common_eval_sdk.result.ResultStarter;

import kotlin.Pair;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/** Starts a screen from an activity and hands the data it returns (when it returns OK) to a callback. */
public final class ActivityLauncher {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ActivityLauncher from(Activity activity) { return new ActivityLauncher((FragmentActivity) activity); }
    }

    private final FragmentActivity activity;

    private ActivityLauncher(FragmentActivity activity) {
        this.activity = activity;
    }

    @SafeVarargs
    public final Launch launch(Intent intent, Pair<String, ?>... extras) {
        return new Launch(ResultStarter.with(activity).start(intent, extras));
    }

    /** A started screen whose returned data is awaited. */
    public static final class Launch {
        private final Observable<ActivityResult> results;

        Launch(Observable<ActivityResult> results) {
            this.results = results;
        }

        public Subscription addCallback(Action1<Intent> onResult, Action1<Throwable> onError) {
            return results.filter(r -> r.getResultCode() == Activity.RESULT_OK && r.getData() != null)
                    .map(ActivityResult::getData).subscribe(onResult, onError);
        }
    }
}
