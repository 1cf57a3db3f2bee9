/*
 * Fragment lifecycle callbacks that give each fragment a Material Hold enter transition aimed at
 * its newly created view. The transition is cleared when the view is destroyed, so none keeps
 * pointing at a discarded view. Hold keeps the view in place, unanimated, while other transitions
 * run.
 */
package com.ralrevel.common_eval_sdk.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import androidx.transition.Transition;
import com.google.android.material.transition.Hold;

public final class TransitionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(v, "v");
        Transition transition = new Hold();
        transition.addTarget(v);
        f.setEnterTransition(transition);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        f.setEnterTransition(null);
    }

}
