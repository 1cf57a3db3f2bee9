/*
 * Holds two untyped references whose meaning depends on the constructor used: a string with a new
 * list, weak references to an activity and a fragment, or a permission action and task. release
 * runs the stored action's perform, notifyChanged runs the stored task's execute, and
 * createSubscription wraps this holder together with a set.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.common_eval_sdk.permission.PermissionTask;
import com.ralrevel.common_eval_sdk.request.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class WeakRefHolder {
    public Object primary;
    public Object secondary;

    public WeakRefHolder(String str) {
        this.primary = str;
        this.secondary = new ArrayList<>();
    }

    public WeakRefHolder(Fragment fragment) {
        // Weak references let the activity and fragment be garbage-collected while this holder
        // lives; the activity form keeps a weak reference to null as its secondary.
        this.primary = new WeakReference(fragment.getActivity());
        this.secondary = new WeakReference(fragment);
    }

    public WeakRefHolder(Activity activity) {
        this.primary = new WeakReference(activity);
        this.secondary = new WeakReference(null);
    }

    public WeakRefHolder(PermissionAction permissionAction, PermissionTask permissionTask) {
        this.primary = permissionAction;
        this.secondary = permissionTask;
    }

    public final void release() {
        PermissionAction permissionAction = (PermissionAction) this.primary;
        if (permissionAction != null) {
            permissionAction.perform();
        }
    }

    public final void notifyChanged(List list) {
        PermissionTask permissionTask = (PermissionTask) this.secondary;
        if (permissionTask != null) {
            permissionTask.execute();
        }
    }

    public final Subscription createSubscription(Set set) {
        return new Subscription(this, set);
    }
}
