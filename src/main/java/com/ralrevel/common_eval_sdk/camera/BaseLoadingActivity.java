/*
 * Base activity that fixes the startup order for subclasses. It inflates the subclass layout, then
 * builds a progress helper, then calls the subclass view setup. On destroy it takes the progress
 * dialog down before dropping the helper.
 */
package com.ralrevel.common_eval_sdk.camera;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privetor.customcamera.util.LoggerUtil;
import com.ralrevel.common_eval_sdk.progress.ProgressHelper;

public abstract class BaseLoadingActivity extends AppCompatActivity {
    public BaseLoadingActivity activity;
    public ProgressHelper progressHelper;

    public abstract int getLayoutId();

    public abstract void initViews();

    public final void dismissProgress() {
        ProgressHelper helper = this.progressHelper;
        if (helper != null) {
            // Only dismisses a dialog that exists and is showing. Once onDestroy has nulled the
            // helper, this becomes a no-op.
            Dialog progressDialog = (ProgressDialog) helper.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                ((ProgressDialog) helper.progressDialog).dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set and the helper is built before initViews, so subclass setup can find
        // its views and show progress straight away.
        setContentView(getLayoutId());
        LoggerUtil.d("onCreate", getClass().getSimpleName());
        this.activity = this;
        this.progressHelper = new ProgressHelper(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        this.progressHelper = null;
        super.onDestroy();
    }
}
