/*
 * Asks the user to confirm before saving an image. With a non-empty URL, it opens an alert with
 * the readable title 提示 and message 保存图片. The alert's 保存 button runs SaveImageAction with the
 * context, callback, URL and file name, and a standard cancel button sits beside it. The local
 * SavePromptAlert class captures those final parameters and applies them when the alert builds its
 * DialogBuilder.
 */
package com.ralrevel.common_eval_sdk.album;

import android.content.Context;
import android.text.TextUtils;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.common_eval_sdk.media.SaveImageCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveImageDialogs {
    public static final void showSaveImagePrompt(final Context context, final SaveImageCallback saveImageCallback,
            final String imageUrl, final String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty or null URL returns with no dialog, so the callback is never reached.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        final class SavePromptAlert extends Lambda implements Function1 {
            SavePromptAlert() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                // The untyped Function1 call is forwarded to the typed overload below.
                invoke((DialogBuilder) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(DialogBuilder dialogBuilder) {
                Intrinsics.checkNotNullParameter(dialogBuilder, "$this$alert");
                // Nothing is saved until this button is clicked, and cancelling leaves the
                // callback untouched.
                dialogBuilder.setButton("保存", new SaveImageAction(context, saveImageCallback, imageUrl, fileName));
                DialogBuilder.addCancelButton(dialogBuilder);
            }
        }
        ViewBindings.showAlertDialog(context, "提示", "保存图片", new SavePromptAlert());
    }
}
