/*
 * Opens a single-choice grid dialog of business types when a form field is tapped. If the list is
 * empty it shows a toast and stops. Otherwise it sets the dialog's selectedIndex to the first
 * entry whose name equals the form text, or to -1. It then runs the optional view callback, hides
 * the soft keyboard and builds the dialog window, but only when the dialog is not already showing.
 * A picked item reaches onSelected through a kind-0 DelegatingSuccessCallback, together with the
 * dialog. The dialog object holds state shared with the busitype listeners: selectedIndex,
 * selectionPending, adapter and contentView.
 */
package com.ralrevel.common_eval_sdk.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeAdapter;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeCancelListener;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeDialog;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeItemListener;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeTouchListener;
import com.ralrevel.common_eval_sdk.packages.auction.BusiTypeBean;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkFormView;

import java.util.List;

public final class CarTypeClickListener implements View.OnClickListener {
    public final Activity context;
    public final CommonEvalSdkFormView form;
    public final List<BusiTypeBean> list;
    public final BusiTypeDialog popup;
    public final kotlin.jvm.functions.Function2 onSelected;
    public final kotlin.jvm.functions.Function1 onViewClicked;

    public CarTypeClickListener(List<BusiTypeBean> list, Activity activity, CommonEvalSdkFormView commonEvalSdkFormView, BusiTypeDialog busiTypeDialog, kotlin.jvm.functions.Function1 onViewClicked, kotlin.jvm.functions.Function2 onSelected) {
        this.list = list;
        this.context = activity;
        this.form = commonEvalSdkFormView;
        this.popup = busiTypeDialog;
        this.onViewClicked = onViewClicked;
        this.onSelected = onSelected;
    }

    @Override
    public final void onClick(View view) {
        List<BusiTypeBean> busiTypes = this.list;
        Activity activity = this.context;
        CommonEvalSdkFormView commonEvalSdkFormView = this.form;
        BusiTypeDialog busiTypeDialog = this.popup;
        kotlin.jvm.functions.Function1 viewClicked = this.onViewClicked;
        kotlin.jvm.functions.Function2 selected = this.onSelected;
        // An empty list returns before any dialog state changes and before the view callback runs.
        if (busiTypes.size() == 0) {
            CommonUtils.showToast(activity, "汽车类型不存在");
            return;
        }
        // Preselect the entry matching the form's current text.
        String currentText = String.valueOf(commonEvalSdkFormView.getText());
        // Reset first so that text with no match leaves nothing preselected. For example, text "B"
        // against names A, B, C stops at i = 1, while "D" leaves -1.
        busiTypeDialog.selectedIndex = -1;
        int size = busiTypes.size();
        if (size > 0) {
            int i = 0;
            while (true) {
                // Matching uses this list, but the grid shows the dialog's own items, so both must
                // be in the same order for the index to point at the right entry.
                int next = i + 1;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) currentText, (Object) busiTypes.get(i).getName())) {
                    busiTypeDialog.selectedIndex = i;
                    break;
                } else if (next >= size) {
                    break;
                } else {
                    i = next;
                }
            }
        }
        if (viewClicked != null) {
            viewClicked.invoke(view);
        }
        // getCurrentFocus can be null when nothing has focus; the NullPointerException that
        // follows is swallowed like any other, so the dialog still opens.
        try {
            View currentFocus = activity.getCurrentFocus();
            ((InputMethodManager) activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            currentFocus.clearFocus();
        } catch (Exception ignored) {
        }
        // Kind 0 makes onConfirm call selected with the picked item and this dialog as its two
        // arguments.
        DelegatingSuccessCallback delegatingSuccessCallback = new DelegatingSuccessCallback(selected, busiTypeDialog, 0);
        // Set on every click, even when the dialog is already showing.
        busiTypeDialog.selectionPending = true;
        // The window is built and wired only on the first show. If it is already showing, the new
        // callback and selectedIndex are not passed to the existing adapter.
        if (!busiTypeDialog.dialog.isShowing()) {
            busiTypeDialog.dialog.show();
            Window window = busiTypeDialog.dialog.getWindow();
            window.setContentView(R.layout.common_eval_sdk_select_single_grid_dialog);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setBackgroundDrawableResource(R.color.transparent);
            // -1 for both width and height is MATCH_PARENT, so the window fills the screen.
            window.setLayout(-1, -1);
            busiTypeDialog.contentView = window.findViewById(R.id.content);
            ((TextView) window.findViewById(R.id.textTitle)).setText(busiTypeDialog.titleText);
            View gridViewItem = window.findViewById(R.id.gridView);
            busiTypeDialog.adapter = new BusiTypeAdapter(busiTypeDialog.context, busiTypeDialog.items);
            BusiTypeAdapter busiTypeAdapter = busiTypeDialog.adapter;
            // The adapter gets its highlight from the dialog's index; -1 highlights nothing.
            busiTypeAdapter.selectedIndex = busiTypeDialog.selectedIndex;
            ((GridView) gridViewItem).setAdapter(busiTypeAdapter);
            GridView gridView = (GridView) gridViewItem;
            gridView.setSelection(busiTypeDialog.selectedIndex);
            busiTypeDialog.adapter.itemClickListener = new BusiTypeItemListener(busiTypeDialog, delegatingSuccessCallback);
            window.findViewById(R.id.buttonCancel).setOnClickListener(new BusiTypeCancelListener(busiTypeDialog));
            window.findViewById(R.id.root).setOnTouchListener(new BusiTypeTouchListener(busiTypeDialog));
            // Runs last, after contentView has been found in the newly set layout.
            busiTypeDialog.contentView.startAnimation(AnimationUtils.loadAnimation(busiTypeDialog.context, R.anim.common_eval_sdk_slide_bottom_in));
        }
    }
}
