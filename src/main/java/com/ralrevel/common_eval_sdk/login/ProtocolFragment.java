/*
 * Shows a dialog that cannot be cancelled, holding agreement text with two link spans and two
 * buttons. Disagree finishes the host activity. Agree stores a persistent flag, and only on the
 * first agreement queues SDK initialization on a shared startup HandlerThread, then dismisses the
 * dialog. Because back and outside-touch cancelling are disabled, the user can leave only through
 * one of these buttons.
 */
package com.ralrevel.common_eval_sdk.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.ui2.AuctionDialogFragment;
import com.ralrevel.common_eval_sdk.http.LinkSpan;
import com.ralrevel.common_eval_sdk.http.SpannableBuilder;
import com.ralrevel.common_eval_sdk.tasks.InitTask;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.common_eval_sdk.startup.StartupHelper;
import com.ralrevel.ht_auction.startup.SDKInitializer;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProtocolFragment  extends AuctionDialogFragment {

    public static final ProtocolFragment.Companion Companion = new ProtocolFragment.Companion();


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is built in order (plain, link, plain, link, plain) and attached to the view
        // only at the end by applyToTextView.
        TextView tvContent = view.findViewById(R.id.tv_content);
        SpannableBuilder builder = new SpannableBuilder();

        builder.appendText("欢迎您使用云汇拍！请充分阅读并理解");
        // requireContext() is valid here because onViewCreated runs while the fragment is
        // attached.
        builder.appendSpans("《云汇拍服务协议》", new LinkSpan(requireContext(), "https://fe.auction.example/linkArticle/service-agreement"));
        builder.appendText("和");
        builder.appendSpans("《云汇拍隐私政策》", new LinkSpan(requireContext(), "https://fe.auction.example/linkArticle/privacy-policy"));
        builder.appendText("，点击\"同意\"按钮代表您已同意前述协议。云汇拍（以下部分条款亦称为\"我们\"）非常重视用户的隐私和个人信息保护。您在使用我们的服务或产品时，我们可能会收集和使用您的相关信息。");
        builder.applyToTextView(tvContent);

        TextView tvNoCreate = view.findViewById(R.id.tv_no_agree);
        // If the layout lacks the button, no listener is set and the view is simply skipped.
        if (tvNoCreate != null) {
            final class DisagreeClickAction extends Lambda implements Function1 {
                public DisagreeClickAction() {
                    super(1);
                }

                public final Object invoke(Object clicked) {
                    // checkNotNullParameter throws if the clicked view is null.
                    Intrinsics.checkNotNullParameter((View)clicked, "it");
                    // This ends the whole host activity, not just the dialog.
                    ProtocolFragment.this.requireActivity().finish();
                    return Unit.INSTANCE;
                }
            }
            ViewExtKt.setDebouncedClickListener(tvNoCreate, new DisagreeClickAction());
        }

        TextView tvCreate = view.findViewById(R.id.tv_agree);
        if (tvCreate != null) {
            final class AgreeClickAction extends Lambda implements Function1 {
                public AgreeClickAction() {
                    super(1);
                }

                public final Object invoke(Object clicked) {
                    Intrinsics.checkNotNullParameter((View)clicked, "it");
                    // The flag is read before it is written, so hasAgree reflects the state before
                    // this click. On the first agreement it is false and init is posted; on later
                    // clicks it is true and the dialog only dismisses.
                    boolean hasAgree = FragmentUtils.getBoolean(AppUtils.getAppContext(), "agreed_privacy_agreement", false);
                    FragmentUtils.putBoolean(AppUtils.getAppContext(), "agreed_privacy_agreement", true);
                    if (!hasAgree) {
                        // First agreement: run SDK initialization on the shared startup thread
                        if (StartupHelper.startupThread == null) {
                            (StartupHelper.startupThread = new HandlerThread("Startup")).start();
                        }
                        if (StartupHelper.startupHandler == null) {
                            Looper looper = StartupHelper.startupThread.getLooper();
                            StartupHelper.startupHandler = new Handler(looper);
                        }
                        // The init task runs on the startup thread, not the main thread, and the
                        // dialog is dismissed without waiting for it.
                        StartupHelper.startupHandler.post(new InitTask(SDKInitializer.class, 5));
                    }
                    // dismissAllowingStateLoss still dismisses if the activity's state has already
                    // been saved.
                    ProtocolFragment.this.dismissAllowingStateLoss();
                    return Unit.INSTANCE;
                }
            }
            ViewExtKt.setDebouncedClickListener(tvCreate, new AgreeClickAction());
        }
        // Both the fragment and its Dialog are set non-cancelable, since the Dialog may already
        // exist at this point.
        setCancelable(false);
        Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.setCancelable(false);
        }

    }

    public ProtocolFragment() {
        // The layout resource and the value 2 are passed to the superclass.
        super(R.layout.layout_protocol_agree, 2);
    }

    public static final class Companion {
    }
}
