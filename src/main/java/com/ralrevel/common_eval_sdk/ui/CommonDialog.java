/*
 * Wraps an inflated layout in a Dialog. The constructor inflates the layout and looks up the
 * title, message and button views, and the setters change those views or the stored flags and
 * listeners. buildDialog wraps contentView in a fresh Dialog sized to 80% of the screen's shorter
 * side. Each button click calls the first non-null listener of its alias group, then dismisses the
 * dialog. show, show2 and showDialog do nothing when the context is a finishing Activity, and show
 * and show2 also require the context to be an Activity.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;

public final class CommonDialog {

    public Display display = null;
    public Dialog dialog = null;

    public LinearLayout contentLayout;
    public TextView titleView;

    public TextView messageView;
    public TextView yesView;
    public TextView noView;

    public Context context;
    public View contentView;
    public boolean cancelable = false;

    public View.OnClickListener yesListener;
    public View.OnClickListener noListener;
    // Names other screens use for the same views and listeners.
    public TextView confirmView;
    public TextView cancelView;
    public View rootView;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener onConfirmListener;
    public View.OnClickListener onCancelListener;

    public CommonDialog(Context context, int layoutResID) {
        this.context = context;

        // 获取Dialog布局
        WindowManager windowManager;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // With a null parent the view has no parent until buildDialog hands it to a dialog.
            contentView = inflater.inflate(layoutResID, null);
        }
        // A lookup yields null when the layout lacks that id, which is why the setters and hide
        // methods check for null.
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_msg);
        noView = contentView.findViewById(R.id.tv_no);
        RecyclerView rv_dialog_data = contentView.findViewById(R.id.rv_dialog_data);
        yesView = contentView.findViewById(R.id.tv_yes);
        // At construction the alias fields refer to the same view objects, so either name reaches
        // the same widget.
        confirmView = yesView;
        cancelView = noView;
        rootView = contentView;
        contentLayout = contentView.findViewById(R.id.ll_dialog_content);

        ScrollView scrollView = contentView.findViewById(R.id.sl_dialog_content);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    public static CommonDialog create(Context context) {
        return new CommonDialog(context, R.layout.common_eval_sdk_layout_base_dialog);
    }

    /**
     * Each call dismisses any earlier dialog and creates a new one around the same contentView.
     */
    public Dialog buildDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.common_eval_sdk_DialogStyle);
        // A view can have only one parent, so it is detached from the previous dialog's container
        // before setContentView adds it again.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Example: a 1080×2340 display gives a minimum of 1080, so the dialog is 864 px wide;
            // the height is left as the style sets it.
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            int minScreenWidth = Math.min(screenWidth, screenHeight);
            lp.width = (int) (minScreenWidth * 0.8);
            window.setAttributes(lp);
        }

        dialog.setCancelable(cancelable);

        // Listeners are read when the button is clicked, not when the dialog is built, so setting
        // them after buildDialog still works. The dialog is dismissed even when no listener is
        // set.
        if (contentView.findViewById(R.id.tv_yes) != null) {
            contentView.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                // yesListener takes priority over confirmListener, which takes priority over
                // onConfirmListener.
                View.OnClickListener l = first(yesListener, confirmListener, onConfirmListener);
                if (l != null) {
                    l.onClick(v);
                }
                dialog.dismiss();
            });
        }

        if (contentView.findViewById(R.id.tv_no) != null) {
            contentView.findViewById(R.id.tv_no).setOnClickListener(v -> {
                View.OnClickListener l = first(noListener, cancelListener, onCancelListener);
                if (l != null) {
                    l.onClick(v);
                }
                dialog.dismiss();
            });
        }
        return dialog;
    }


    public CommonDialog hideTitle() {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonDialog hideNoButton() {
        if (noView != null) {
            noView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Each call builds a fresh dialog, and nothing is shown for a non-Activity context.
     */
    public void show2() {
        if (this.context instanceof Activity && !((Activity) this.context).isFinishing()) {
            buildDialog().show();
        }
    }

    /**
     * Returns the first non-null argument, or null when all are null.
     */
    private static View.OnClickListener first(View.OnClickListener... listeners) {
        for (View.OnClickListener l : listeners) if (l != null) return l;
        return null;
    }

    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    public CommonDialog setMessage(CharSequence message) {
        if (messageView != null) messageView.setText(message);
        return this;
    }

    public CommonDialog setMessageGravity(int gravity) {
        if (messageView != null) messageView.setGravity(gravity);
        return this;
    }

    /**
     * Same as setYes, but returns this for chaining.
     */
    public CommonDialog setConfirmButtonText(String text) {
        setYes(text);
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void setYes(String text) {
        if (yesView != null) yesView.setText(text);
    }

    public void setYesListener(View.OnClickListener listener) {
        yesListener = listener;
    }

    public void setNoListener(View.OnClickListener listener) {
        noListener = listener;
    }

    /**
     * Builds the dialog from the current views, so later text changes still show.
     */
    public Dialog prepare() {
        return buildDialog();
    }

    /**
     * Shows the dialog built by prepare, or a new one.
     */
    public void showDialog() {
        // Unlike show2, a non-Activity context still shows, and an existing dialog is reused
        // instead of rebuilt.
        if (this.context instanceof Activity && ((Activity) this.context).isFinishing()) return;
        (dialog != null ? dialog : buildDialog()).show();
    }

    public void show() {
        show2();
    }
}
