/*
 * Dialog fragment that shows a title-less dialog on a Material shape background filled with the
 * theme's surface color. Its content is either a given layout or the base fragment's default view.
 * The constructor stores -1 as the layout id to request the default, and onCreateView reads that
 * marker. onStart then sizes the window to the screen width minus getToPx(72) and lets the height
 * wrap the content.
 */
package com.ralrevel.common_eval_sdk.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ralrevel.common_eval_sdk.dialog.BaseDialogFragment;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.startup.StartupHelper;
import com.huitong.yunhuipai.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;

public class AuctionDialogFragment extends BaseDialogFragment {

    public AuctionDialogFragment() {
        // Because 3 has its lowest bit set, a fragment built with no arguments always gets
        // layoutId -1 and uses the default content view.
        this(0, 3);
    }

    public AuctionDialogFragment(int layoutId, int defaults) {
        // bit 1 of defaults falls back to the default content view
        layoutId = (defaults & 1) != 0 ? -1 : layoutId;

        this.layoutId = layoutId;
        // Passing theme 0 to the Dialog constructor makes it fall back to the context's default
        // dialog theme.
        this.theme = 0;
    }

    public final int layoutId, theme;

    // 修改气泡的阴影样式
    @Override
    public final Dialog onCreateDialog() {
        Dialog dialog = new Dialog(requireContext(),theme);
        Context context = dialog.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "dialog.context");
        String name = AuctionDialogFragment.class.getCanonicalName();
        Intrinsics.checkNotNull(name);
        // resolveOrThrow throws, naming this class in the message, when the dialog's theme has no
        // colorSurface attribute.
        int surfaceColor = MaterialAttributes.resolveOrThrow(context, R.attr.colorSurface, name);
        MaterialShapeDrawable materialShapeDrawable =
                new MaterialShapeDrawable(context, null, R.attr.alertDialogStyle, R.style.HT_AlertDialog_Style);
        // The elevation overlay tints the surface fill according to the elevation set below from
        // the decor view, which is visible in dark themes.
        materialShapeDrawable.initializeElevationOverlay(context);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));

        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(materialShapeDrawable);
        // requestFeature must be called before any content is added to the window, so it runs here
        // while the dialog is still being built.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View decorView = window.getDecorView();

        materialShapeDrawable.setElevation(ViewCompat.getElevation(decorView));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // -1 is the default-content marker set in the constructor. Any other id is inflated
        // without attaching it, because the fragment adds the returned view itself.
        return layoutId == -1 ? super.onCreateView(inflater, container, savedInstanceState) : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = requireDialog();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        int screenWidth = StartupHelper.getScreenWidth(context);
        // The window is sized in onStart, when the dialog already exists; a dialog with no window
        // skips the sizing.
        window.setLayout(screenWidth - ViewExtKt.getToPx(72), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
