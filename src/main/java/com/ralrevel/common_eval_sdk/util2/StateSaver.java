/*
 * Saved-state provider that wraps either an activity or a fragment manager. An int kind, fixed at
 * construction, picks which target saveState() uses.
 */
package com.ralrevel.common_eval_sdk.util2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import java.util.Objects;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    /**
     * Must be a ComponentActivity when kind is 0 and a FragmentManager otherwise, or the cast in
     * saveState() fails.
     */
    public final Object target;
    public final int kind;

    public StateSaver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // kind 0 saves the activity's state; any other kind saves the fragment manager's state
    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.j((ComponentActivity) this.target);
            default:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                // Throws NullPointerException if the target is null.
                Objects.requireNonNull(fragmentManager);
                Bundle bundle = new Bundle();
                Parcelable parcelable = fragmentManager.saveAllState();
                // When the manager has nothing to save, an empty bundle is returned instead of
                // null.
                if (parcelable != null) {
                    bundle.putParcelable("android:support:fragments", parcelable);
                }
                return bundle;
        }
    }
}
