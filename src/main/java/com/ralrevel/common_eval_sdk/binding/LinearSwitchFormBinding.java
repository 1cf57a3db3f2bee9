/*
 * Binds a LinearLayout form of a switch, three text inputs and two labels, each held in a final
 * field set once by the constructor, with the first label also reachable as tvRegion.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrevel.ht_auction.ui.CoolSwich;
import androidx.viewbinding.ViewBinding;

public final class LinearSwitchFormBinding implements ViewBinding {
    @NonNull
    public final EditText firstInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final CoolSwich switchView;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final LinearLayout root;
    /** The area label under the name the region picker uses. */
    public final TextView tvRegion;

    public LinearSwitchFormBinding(@NonNull LinearLayout root, @NonNull CoolSwich switchView, @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
        this.root = root;
        this.switchView = switchView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.tvRegion = firstLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
