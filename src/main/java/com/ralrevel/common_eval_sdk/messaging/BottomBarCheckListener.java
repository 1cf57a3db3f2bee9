package com.ralrevel.common_eval_sdk.messaging;

import android.widget.RadioGroup;

import com.ralrevel.ht_auction.module.MainActivity;

/**
 * Bottom bar listener: shows the fragment of the checked tab. The -1 of clearCheck is ignored by
 * showFragment itself.
 */
public final class BottomBarCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public BottomBarCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.showFragment(checkedId);
    }
}
