/*
 * Builds the account security binding for an activity from three views under its root: the title
 * bar, the account row and the deregister row. The title bar is looked up only to check that it
 * exists; the binding keeps the root and the two rows. If a lookup returns null, the factory
 * throws, naming the first missing view by its resource name.
 */
package com.ralrevel.ht_auction.module.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.ralrevel.common_eval_sdk.binding.TripleRelativeLayoutBinding;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ComponentActivity activity = (ComponentActivity)value;
        Intrinsics.checkNotNullParameter(activity, "activity");
        View root = ConfigHolder.getRootView(activity);
        // i is set before each lookup so the error below can name whichever view was not found.
        int i = R.id.ht_title;
        HTTitleBar titleBar = (HTTitleBar)ViewBindings.findChildViewById(root, R.id.ht_title);
        if (titleBar != null) {
            i = R.id.rl_account;
            RelativeLayout accountLayout = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.rl_account);
            if (accountLayout != null) {
                i = R.id.rl_deregister;
                RelativeLayout deregisterLayout = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.rl_deregister);
                if (deregisterLayout != null) {
                    // The account row becomes the left panel and the deregister row the right
                    // panel; the root must be a RelativeLayout for the cast to succeed.
                    return new TripleRelativeLayoutBinding((RelativeLayout)root, accountLayout, deregisterLayout);
                }
            }
        }

        // Only reached when one lookup returned null; the id still in i is turned into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory() {
        // Arity 1 matches invoke's single activity argument.
        super(1);
    }
}
