/*
 * Holds a FrameLayout root with a ConstraintLayout Group, two LinearLayouts and four TextViews,
 * all supplied through the constructor. getRoot returns the root to ViewBinding callers.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;


public final class GroupInfoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * A ConstraintLayout helper. Its visibility setting applies to every view it references in the
     * layout, so changing it can affect several views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView extraView;

    /**
     * No checks are made on the arguments. The two LinearLayout parameters share a type, as do the
     * four TextView parameters, so their order must match exactly.
     */
    public GroupInfoBinding(@NonNull FrameLayout rootView,
                            @NonNull Group group,
                            @NonNull LinearLayout leftContainer,
                            @NonNull LinearLayout rightContainer,
                            @NonNull TextView titleView,
                            @NonNull TextView priceView,
                            @NonNull TextView subtitleView,
                            @NonNull TextView extraView) {
        this.rootView = rootView;
        this.group = group;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
