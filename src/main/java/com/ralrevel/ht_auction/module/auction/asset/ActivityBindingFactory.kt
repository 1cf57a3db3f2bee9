/*
 * Builds the ConstraintTipsBinding for an activity by binding the view that ConfigHolder.contents
 * returns for it; this is the factory the viewBinding delegate calls.
 */
package com.ralrevel.ht_auction.module.auction.asset

import androidx.activity.ComponentActivity
import com.ralrevel.common_eval_sdk.binding.ConstraintTipsBinding
import com.ralrevel.common_eval_sdk.config.ConfigHolder
class ActivityBindingFactory : Function1<ComponentActivity, ConstraintTipsBinding> {
    override fun invoke(it: ComponentActivity): ConstraintTipsBinding {
        return ConfigHolder.contents(it).let { root -> ConstraintTipsBinding.bind(root) }
    }

}
