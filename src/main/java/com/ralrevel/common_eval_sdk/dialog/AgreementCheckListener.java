/*
 * Handles a tap on an agreement control: it runs the optional callback first, then, only when the
 * checkbox is ticked, records the class name in the preference string set so later checks can find
 * it.
 */
package com.ralrevel.common_eval_sdk.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralrevel.common_eval_sdk.ui.SdkPreferences;

import java.util.HashSet;
import java.util.Set;

public final class AgreementCheckListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final CheckBox checkBox;
    /**
     * Snapshot of the names already agreed to, read by the caller; the saved set is built from it
     * and replaces the stored set whole.
     */
    public final Set<String> agreedSet;
    public final String className;
    public final Activity activity;

    public AgreementCheckListener(kotlin.jvm.functions.Function0 callback, CheckBox checkBox, Set<String> agreedSet, String className, Activity activity) {
        this.callback = callback;
        this.checkBox = checkBox;
        this.agreedSet = agreedSet;
        this.className = className;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function0 callback = this.callback;
        CompoundButton compoundButton = this.checkBox;
        Set<String> agreedSet = this.agreedSet;
        String className = this.className;
        // The callback runs on every click, before the checkbox state is read, whether or not it
        // is ticked.
        if (callback != null) {
            callback.invoke();
        }
        // Remember the agreement so it is not asked for again.
        if (compoundButton.isChecked()) {
            // A copy of the passed set is written whole; unchecking never removes a name already
            // stored. apply() writes asynchronously.
            Set<String> newSet = new HashSet<>(agreedSet);
            // Adding a name that is already present leaves the set unchanged, so repeat clicks
            // store the same set.
            newSet.add(className);
            SdkPreferences.INSTANCE.getPreferences().edit().putStringSet("user_agreement_set", newSet).apply();
        }
    }
}
