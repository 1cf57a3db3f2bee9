/*
 * Wraps a cancelable ProgressDialog in a custom style and replaces its content with an inflated
 * layout that holds a spinning image. show and hide both do nothing once an Activity context is
 * finishing, and show also does nothing while the dialog is already visible. The remaining three
 * methods are aliases of these two.
 */
package com.ralrevel.common_eval_sdk.ui2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.huitong.yunhuipai.R;

public class LoadingDialog {
    public final ProgressDialog dialog;
    public final Context context;
    public View contentView;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context, R.style.HT_LoadingDialog);
        dialog.setCancelable(true);
        this.context = context;
        // The layout is inflated once with no parent and reused on every show, which sets the same
        // view and restarts its animation each time.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.load_dialog_content,null);
    }

    public void show() {
        // Showing a dialog for a finishing activity can throw WindowManager.BadTokenException, so
        // it returns early.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        ImageView imageView = contentView.findViewById(R.id.load_content_circle);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading_dialog);
        imageView.startAnimation(animation);
        // The content is set after show because the ProgressDialog installs its own layout when it
        // is first created, and that layout would replace content set earlier.
        dialog.setContentView(contentView);
    }

    public void hide() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.dismiss();
    }

    public void dismiss() { hide(); }

    public void showLoading() { show(); }

    public void dismissLoading() { hide(); }
}
