/*
 * Gives camera screens a context field that is fixed to the activity itself at construction.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.content.Context;

/**
 * Base of the custom camera screen: layout and views come from getLayoutId and initViews, and
 * context is the activity itself.
 */
public abstract class BaseActivity extends BaseLoadingActivity {
    public final Context context = this;
}
