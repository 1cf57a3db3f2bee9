/*
 * Binds a ConstraintLayout that contains a list, a StateLayout and a ripple button, holding each
 * view in a final field set once by the constructor; getRoot returns the ConstraintLayout.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.ui.RippleTextView;
import com.drake.statelayout.StateLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerStateBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RippleTextView rippleButton;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The StateLayout argument comes before the ripple button, the reverse of the field
     * declarations, so callers must follow this signature rather than the field list.
     */
    public ConstraintRecyclerStateBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout, @NonNull RippleTextView rippleButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.rippleButton = rippleButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
