/*
 * Static Java facade over Kotlin helpers in callbacks2, androidx and kotlinx. Most methods forward
 * unchanged, and many are aliases: launchInScope, launchScope, launchInFragment, launchInActivity
 * and runRequest all reach launch, and callPost and prepareRequest both return request.post(). The
 * flag methods add to the intent they are given and return it, so calls can be chained. Sizes use
 * the system display metrics, so no context is needed. Alerts build on AlertDialog.Builder, and a
 * DialogBuilder wrapper adds the buttons.
 */
package com.ralrevel.common_eval_sdk.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.common_eval_sdk.http.DialogBuilder;
import com.ralrevel.common_eval_sdk.http.HttpKtKt;
import com.ralrevel.ht_auction.module.mine.data.MineUserInfo;
import com.ralrevel.ht_auction.utils.AppUtils;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import retrofit2.Call;

/**
 * Java entry to the screen helpers: child views of bindings, intent extras and flags, coroutines in a
 * screen's lifecycle, dp sizes, alerts, the enabled tabs and the login data of the user.
 */
public class ViewBindings {
    /**
     * Returns null when none of the root's child views holds a view with this id, so callers must
     * check before use.
     */
    public static View findChildViewById(View root, int id) { return androidx.viewbinding.ViewBindings.findChildViewById(root, id); }

    @SafeVarargs
    public static Intent putExtras(Intent intent, Pair<String, ?>... extras) { return com.ralrevel.common_eval_sdk.callbacks2.ViewBindingsKt.putExtras(intent, extras); }
    /**
     * Same as putExtras; the array is passed on whole as the vararg.
     */
    @SafeVarargs
    public static Intent fillIntent(Intent intent, Pair<String, ?>... extras) { return putExtras(intent, extras); }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context such as the
     * application.
     */
    public static Intent withNewTask(Intent intent) { return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); }
    /** New task, clearing the old one (after login the main screen stands alone). */
    public static Intent withFlags(Intent intent) { return withNewTask(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK); }
    public static boolean isNullOrEmpty(String s) { return com.ralrevel.common_eval_sdk.callbacks2.ViewBindingsKt.isNullString(s); }

    /** Runs [block] in the lifecycle scope of [owner] (an activity or fragment), cancelled with it. */
    public static Job launch(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        // The empty context adds nothing to lifecycleScope's own, and DEFAULT start schedules the
        // block at once. lifecycleScope cancels it when the owner's lifecycle is destroyed, and
        // the returned Job lets the caller cancel it earlier.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
    /**
     * This and the next four methods are plain aliases of launch, with the same scope and
     * cancellation.
     */
    public static Job launchInScope(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) { return launch(owner, block); }
    public static Job launchScope(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) { return launch(owner, block); }
    public static Job launchInFragment(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) { return launch(owner, block); }
    public static Job launchInActivity(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) { return launch(owner, block); }
    public static Job runRequest(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) { return launch(owner, block); }

    /**
     * Multiplies by the density and rounds half up, e.g. 10 dp at density 2.75 is 27.5, giving 28
     * px.
     */
    public static int dp(double dp) { return Math.round((float) dp * Resources.getSystem().getDisplayMetrics().density); }
    public static int getDp(int dp) { return dp(dp); }
    public static int getDpToPx(Number dp) { return toPx(dp); }
    /** Image corners rounded by [dp]. */
    public static Transformation<Bitmap> transformation(int dp) { return new RoundedCorners(toPx(dp)); }
    /**
     * The colour is looked up with the app context from AppUtils, so colorRes must be a colour
     * resource id.
     */
    public static ForegroundColorSpan colorSpan(int colorRes) { return new ForegroundColorSpan(ContextCompat.getColor(AppUtils.getContext(), colorRes)); }
    /**
     * applyDimension for dip is value times density, so this matches dp for the same input. Number
     * lets Int, Float and Double callers share it through floatValue.
     */
    public static int toPx(Number dp) { return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.floatValue(), Resources.getSystem().getDisplayMetrics())); }

    /** An alert with [title] and [message] whose buttons [config] sets up; shown by the caller. */
    public static AlertDialog.Builder alert(Context context, CharSequence title, CharSequence message, Function1<? super DialogBuilder, ?> config) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        // A null config leaves a dialog with only a title and message. Otherwise the DialogBuilder
        // wraps this same builder, so the buttons it adds end up on the builder returned.
        if (config != null) config.invoke(new DialogBuilder(builder));
        return builder;
    }
    public static AlertDialog showAlert(Context context, CharSequence title, CharSequence message, Function1<? super DialogBuilder, ?> config) {
        return alert(context, title, message, config).show();
    }

    /** Shown at once unless [config] clears showNow; then only built. */
    public static AlertDialog showAlertDialog(Context context, CharSequence title, CharSequence message, Function1<? super DialogBuilder, ?> config) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        DialogBuilder d = new DialogBuilder(builder);
        if (config != null) config.invoke(d);
        // create builds the dialog without showing it, leaving show to the caller.
        return d.getShowNow() ? builder.show() : builder.create();
    }

    public static AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence message, Function1<? super DialogBuilder, ?> config) {
        // Identical to showAlert; nothing here makes it a confirmation beyond the buttons config
        // adds.
        return showAlert(context, title, message, config);
    }

    /**
     * Each tab check reads one flag of the shared callbacks2.ViewBindings instance; hasHome reads
     * the auction flag.
     */
    public static boolean hasHome() { return com.ralrevel.common_eval_sdk.callbacks2.ViewBindings.INSTANCE.isEnableAuction(); }
    public static boolean hasAfterLoan() { return com.ralrevel.common_eval_sdk.callbacks2.ViewBindings.INSTANCE.isEnableAfterLoan(); }
    public static boolean hasMessage() { return com.ralrevel.common_eval_sdk.callbacks2.ViewBindings.INSTANCE.isEnableMessage(); }
    public static boolean hasMine() { return com.ralrevel.common_eval_sdk.callbacks2.ViewBindings.INSTANCE.isEnableMine(); }
    public static void saveUserInfo(MineUserInfo info) { com.ralrevel.common_eval_sdk.callbacks2.ViewBindings.INSTANCE.saveUserInfo(info); }
    /** Logs out: clears the token and user and opens the login screen. */
    public static void clearLoginData() { com.ralrevel.common_eval_sdk.callbacks2.ViewBindingsKt.logout(); }

    /**
     * Both this and prepareRequest only build the POST call; a Retrofit Call does nothing until it
     * is executed or enqueued.
     */
    public static Call<String> callPost(ApiClient.RequestBuilder request) { return request.post(); }
    public static Call<String> prepareRequest(ApiClient.RequestBuilder request) { return request.post(); }
    /**
     * The call is built here and handed to withFlow, which decides when it runs.
     */
    public static Flow<String> toFlow(ApiClient.RequestBuilder request) { return HttpKtKt.withFlow(request.post()); }
}
