/*
 * Drives the post-loan evaluation home screen: it shows the user's name and avatar, local draft
 * and pending-submit counts from OrderDb, and remote home counts, city/brand data and
 * configuration loaded through ConfigHelper. onViewCreated sets up the "homeRefresh" broadcast
 * receiver, the status tiles' click handlers and pull-to-refresh, then shows a LoadingDialog and
 * starts the three remote loads. Each load's completion calls httpLoading, which decrements the
 * shared reCount and clears the spinner and dialog only on the call that lands exactly on zero.
 * refreshAll resets that counter to 3 before reloading. The static isAppConfigOK flag gates the
 * create-order button, and onDestroy unregisters the receiver.
 */
package com.ralrevel.common_eval_sdk.packages.auction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.ralrevel.common_eval_sdk.Constants;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.packages.ConfigHelper;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListActivity;
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity;
import com.ralrevel.common_eval_sdk.selectcar.callbacks.SelectCarEventHandler;
import com.ralrevel.common_eval_sdk.ui.CommonDialog;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.vincamera.MultiClickListener;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 贷后评估首页Fragment
 */
public final class AuctionAfterLoanFragment extends Fragment {
    /**
     * Single Companion instance that reads and writes isAppConfigOK; the null argument only
     * selects its synthetic constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static, so one value is shared by every instance of this fragment, starting true. The
     * create-order click reads it through Companion and shows the config error dialog instead of
     * opening AuctionBaseInfoActivity when it is false.
     */
    private static boolean isAppConfigOK = true;
    /**
     * Countdown of outstanding remote loads. It starts at 3 to match the three requests
     * getMainData starts; httpLoading decrements it, and refreshAll replaces it with a fresh 3.
     */
    private AtomicInteger reCount = new AtomicInteger(3);
    /**
     * Assigned in onViewCreated before any load starts, because httpLoading and onDestroyView
     * reach it through getLoading, which throws while it is unset.
     */
    public LoadingDialog loading;
    /**
     * Built once by initBroadcastReceiver, registered with the context there and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver homeRefreshBroadcast;

    /**
     * Reads the name and avatar from Constants. Glide.with(this) ties the image request to this
     * fragment's lifecycle, CircleCrop crops the avatar round, and the default head drawable shows
     * until the image arrives.
     */
    private final void launchUserData() {
        View view = getView();
        TextView textView = view == null ? null : view.findViewById(R.id.tv_user_name);
        Constants constants = Constants.INSTANCE;
        textView.setText(constants.getUserName());
        RequestBuilder<Drawable> requestBuilderC = Glide.with(this).load(constants.getUserAvatar());
        CircleCrop circleCropTransform = new CircleCrop();
        RequestBuilder<Drawable> builder = requestBuilderC.apply(new RequestOptions().transform(circleCropTransform)).placeholder(R.drawable.icon_home_head_default);
        View view2 = getView();
        builder.into((ImageView) (view2 != null ? view2.findViewById(R.id.iv_user_logo) : null));

    }

    /**
     * Builds a one-button dialog reporting that the post-loan evaluation config could not be
     * fetched. The no button is hidden, so the retry button is the only action, and its listener
     * is a MultiClickListener built from this fragment with 2.
     */
    private final void showConfigError() {
        CommonDialog commonDialogCreate = CommonDialog.create(getActivity());
        TextView titleView = commonDialogCreate.titleView;
        if (titleView != null) {
            titleView.setText("获取贷后评估配置失败");
        }
        TextView messageView = commonDialogCreate.messageView;
        if (messageView != null) {
            messageView.setText("请重新加载");
        }
        commonDialogCreate.hideNoButton();
        TextView yesView = commonDialogCreate.yesView;
        if (yesView != null) {
            yesView.setText("重试");
        }
        commonDialogCreate.yesListener = new MultiClickListener(this, 2);
        commonDialogCreate.buildDialog().show();
    }

    /**
     * Called once per finished remote load. addAndGet(-1) returns the new value, so the cleanup
     * runs only on the call that reaches exactly 0. Starting from 3, the calls give 2, 1, 0 and
     * the third stops the spinner and closes the dialog; a fourth call gives -1 and does nothing.
     * Completions from onResume, the broadcast receiver and the config retry decrement the same
     * counter.
     */
    public final void httpLoading() {
        if (this.reCount.addAndGet(-1) == 0) {
            View view2 = getView();
            View view3 = null;
            // Reads the layout's refreshing flag so setRefreshing(false) is called only while the
            // spinner is showing. This is skipped when the view has already been destroyed.
            if (view2 != null && ((SwipeRefreshLayout) view2.findViewById(R.id.srl_home)).isRefreshing()) {
                View view4 = getView();
                if (view4 != null) {
                    view3 = view4.findViewById(R.id.srl_home);
                }
                ((SwipeRefreshLayout) view3).setRefreshing(false);
            }
            // The dialog is dismissed only while it is showing. getLoading cannot throw here,
            // because onViewCreated assigns loading before it starts any load.
            if (getLoading().dialog.isShowing()) {
                getLoading().dismiss();
            }
        }
    }

    /**
     * Static entry point that takes the fragment as an argument and runs the full reload in
     * refreshAll.
     */
    public static void onRefresh(AuctionAfterLoanFragment auctionAfterLoanFragment) {
        refreshAll(auctionAfterLoanFragment);
    }

    /**
     * Counts local orders straight from OrderDb. select(-3) feeds the draft tile and select(2) the
     * pending-submit tile; these are the same codes the editing and ready clicks pass to
     * SDKLocalListActivity. The counts are read synchronously, so they take no part in the reCount
     * countdown.
     */
    private final void getLocalData() {
        View view = getView();

        ((TextView) (view == null ? null : view.findViewById(R.id.tv_total_count_editing))).setText(String.valueOf(OrderDb.select(-3).size()));
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_total_count_ready))).setText(String.valueOf(OrderDb.select(2).size()));
    }

    /**
     * Starts three independent ConfigHelper loads, each tied to this fragment's Lifecycle, and
     * each one ends in httpLoading; that is why reCount starts at 3. Only the home-info load hands
     * back data, which goes to updateHomeInfo. getHomeInfo and loadConfig are given null here,
     * where the broadcast receiver and retryLoadConfig pass getLoading().
     */
    private final void getMainData() {
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Adapts updateHomeInfo to Kotlin's Function1: the untyped invoke casts its argument to
        // the HomeInfo list and returns Unit.
        class HomeInfoCallback extends Lambda implements Function1 {
            public HomeInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List<ConfigHelper.HomeInfo>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<ConfigHelper.HomeInfo> list) {
                Intrinsics.checkNotNullParameter(list, "it");
                updateHomeInfo(list);
            }
        }
        // Completion callback for the home-info load; it counts one finished request through
        // httpLoading.
        class HomeInfoDoneCallback extends Lambda implements Function0 {
            public HomeInfoDoneCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishLoading();
                return Unit.INSTANCE;
            }

            public final void finishLoading() {
                httpLoading();
            }
        }
        ConfigHelper.getHomeInfo(lifecycle, getActivity(), null, new HomeInfoCallback(), new HomeInfoDoneCallback());
        Lifecycle lifecycle2 = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle2, "lifecycle");
        // Completion callback for the city/brand load, which delivers no data here and only counts
        // down reCount.
        class CityBrandDoneCallback extends Lambda implements Function0 {
            public CityBrandDoneCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishLoading();
                return Unit.INSTANCE;
            }

            public final void finishLoading() {
                httpLoading();
            }
        }
        ConfigHelper.loadCityBrandData(lifecycle2, getActivity(), new CityBrandDoneCallback());
        Lifecycle lifecycle3 = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle3, "lifecycle");
        // Completion callback for the config load; like the other two, it only counts down
        // reCount.
        class ConfigDoneCallback extends Lambda implements Function0 {
            public ConfigDoneCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishLoading();
                return Unit.INSTANCE;
            }

            public final void finishLoading() {
                httpLoading();
            }
        }
        ConfigHelper.loadConfig(lifecycle3, getActivity(), null, new ConfigDoneCallback());
    }

    /**
     * Static entry point that takes the fragment and the clicked View and reloads the
     * configuration through retryLoadConfig.
     */
    public static void onConfigRetry(AuctionAfterLoanFragment auctionAfterLoanFragment, View view) {
        retryLoadConfig(auctionAfterLoanFragment, view);
    }

    public void _$_clearFindViewByIdCache() {
    }

    private final void initBroadcastReceiver() {
        // Returning when a receiver already exists keeps repeated calls from building and
        // registering a second one.
        if (this.homeRefreshBroadcast != null) {
            return;
        }
        // On a "homeRefresh" broadcast, reloads only the home counts, passing getLoading() to
        // ConfigHelper. Its completion also goes through httpLoading, so it decrements the same
        // reCount.
        this.homeRefreshBroadcast = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Lifecycle lifecycle = getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                class HomeInfoCallback extends Lambda implements Function1 {
                    public HomeInfoCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke((List<ConfigHelper.HomeInfo>) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(List<ConfigHelper.HomeInfo> list) {
                        Intrinsics.checkNotNullParameter(list, "it");
                        updateHomeInfo(list);
                    }
                }
                class HomeInfoDoneCallback extends Lambda implements Function0 {
                    public HomeInfoDoneCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        finishLoading();
                        return Unit.INSTANCE;
                    }

                    public final void finishLoading() {
                        httpLoading();
                    }
                }
                ConfigHelper.getHomeInfo(lifecycle, getActivity(), getLoading(), new HomeInfoCallback(), new HomeInfoDoneCallback());
            }
        };
        // The receiver listens for the single "homeRefresh" action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("homeRefresh");
        Context context = getContext();
        // Registration is skipped when the fragment has no context. onDestroy makes the same
        // context check before it unregisters.
        if (context != null) {
            BroadcastReceiver broadcastReceiver = this.homeRefreshBroadcast;
            if (broadcastReceiver != null) {
                context.registerReceiver(broadcastReceiver, intentFilter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("homeRefreshBroadcast");
                throw null;
            }
        }
    }

    /**
     * Attaches a handler to each status tile and to the create-order button. The server-backed
     * tiles (prepare, evaluating, rejected, evaluated) hide their unread badge and open
     * SDKNetListActivity with a String status. The local tiles (editing, ready) open
     * SDKLocalListActivity with an int status that matches getLocalData's queries.
     */
    private final void initClickEvents() {
        View view = getView();
        View view2 = null;

        class PrepareClick extends Lambda implements Function1 {
            public PrepareClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                View view2 = getView();

                // The badge is hidden as soon as the tile is tapped. Only setHomeCount shows it
                // again, when a later home-info result reports unread items for this tile.
                CommonUtils.hide(view2 == null ? null : view2.findViewById(R.id.tv_msg_count_prepare));
                // The status goes in as the String "1", while the local-list clicks pass int
                // extras.
                startActivity(new Intent(requireContext(), SDKNetListActivity.class).putExtra("status", "1"));
            }
        }
        CommonUtils.setOnClick(view == null ? null : view.findViewById(R.id.rl_prepare), new PrepareClick());

        //草稿
        View view3 = getView();
        class EditingClick extends Lambda implements Function1 {
            public EditingClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // -3 is the same status getLocalData counts for the draft tile.
                startActivity(new Intent(requireContext(), SDKLocalListActivity.class).putExtra("status", -3));
            }
        }
        CommonUtils.setOnClick(view3 == null ? null : view3.findViewById(R.id.rl_editing), new EditingClick());

        //待提交
        View view4 = getView();
        class ReadyClick extends Lambda implements Function1 {
            public ReadyClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // 2 is the same status getLocalData counts for the pending-submit tile.
                startActivity(new Intent(requireContext(), SDKLocalListActivity.class).putExtra("status", 2));
            }
        }

        CommonUtils.setOnClick(view4 == null ? null : view4.findViewById(R.id.rl_ready), new ReadyClick());

        //评估中
        View view5 = getView();
        class EvaluatingClick extends Lambda implements Function1 {
            public EvaluatingClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                View view2 = getView();

                CommonUtils.hide(view2 == null ? null : view2.findViewById(R.id.tv_msg_count_evaluating));
                startActivity(new Intent(requireContext(), SDKNetListActivity.class).putExtra("status", "3"));
            }
        }
        CommonUtils.setOnClick(view5 == null ? null : view5.findViewById(R.id.rl_evaluating), new EvaluatingClick());

        //被退回
        View view6 = getView();
        class RejectedClick extends Lambda implements Function1 {
            public RejectedClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                View view2 = getView();

                CommonUtils.hide(view2 == null ? null : view2.findViewById(R.id.tv_msg_count_rejected));
                startActivity(new Intent(requireContext(), SDKNetListActivity.class).putExtra("status", "-2"));
            }
        }
        CommonUtils.setOnClick(view6 == null ? null : view6.findViewById(R.id.rl_rejected), new RejectedClick());

        //已评估
        View view7 = getView();
        class EvaluatedClick extends Lambda implements Function1 {
            public EvaluatedClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                View view2 = getView();

                CommonUtils.hide(view2 == null ? null : view2.findViewById(R.id.tv_msg_count_evaluated));
                startActivity(new Intent(requireContext(), SDKNetListActivity.class).putExtra("status", "4"));
            }
        }
        CommonUtils.setOnClick(view7 == null ? null : view7.findViewById(R.id.rl_evaluated), new EvaluatedClick());

        //新建贷后评估
        View view8 = getView();
        if (view8 != null) {
            view2 = view8.findViewById(R.id.bt_createorder);
        }

        // Checks the flag at click time, so a later setAppConfigOK takes effect without rebinding
        // the listener.
        class CreateOrderClick extends Lambda implements Function1 {
            public CreateOrderClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                if (Companion.isAppConfigOK()) {
                    startActivity(new Intent(requireContext(), AuctionBaseInfoActivity.class));
                } else {
                    showConfigError();
                }
            }
        }
        CommonUtils.setOnClick(view2, new CreateOrderClick());
    }

    /**
     * The pull-to-refresh listener is a SelectCarEventHandler built around this fragment.
     */
    private final void initRefresh() {
        View view = getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.srl_home))).setOnRefreshListener(new SelectCarEventHandler(this));
    }

    /**
     * Resets the counter before starting the loads, so the three completions from getMainData
     * count 3 to 0 and stop the spinner that is turned on here. Without the reset, a counter
     * already at 0 would go to -1, -2, -3, never land on 0 again, and the spinner would stay on.
     */
    private static final void refreshAll(AuctionAfterLoanFragment auctionAfterLoanFragment) {
        Intrinsics.checkNotNullParameter(auctionAfterLoanFragment, "this$0");
        auctionAfterLoanFragment.setReCount(new AtomicInteger(3));
        View view = auctionAfterLoanFragment.getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.srl_home))).setRefreshing(true);
        auctionAfterLoanFragment.getLocalData();
        auctionAfterLoanFragment.getMainData();
    }

    /**
     * Writes the total to textView and drives the badge textView2. An unread count of 5 shows "5",
     * 150 shows "99+", and 0 or less hides the badge.
     */
    private final void setHomeCount(TextView textView, TextView textView2, ConfigHelper.HomeInfo homeInfo) {
        textView.setText(String.valueOf(homeInfo.getCount()));
        if (homeInfo.getUnReadCount() > 0) {
            textView2.setText(homeInfo.getUnReadCount() > 99 ? "99+" : String.valueOf(homeInfo.getUnReadCount()));
            CommonUtils.show(textView2);
        } else {
            CommonUtils.hide(textView2);
        }
    }

    /**
     * Reloads only the configuration, passing getLoading() to ConfigHelper. Its completion also
     * goes through httpLoading, so it shares the reCount countdown with every other load.
     */
    private static final void retryLoadConfig(AuctionAfterLoanFragment auctionAfterLoanFragment, View view) {
        Intrinsics.checkNotNullParameter(auctionAfterLoanFragment, "this$0");
        Lifecycle lifecycle = auctionAfterLoanFragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        class ConfigReloadDoneCallback extends Lambda implements Function0 {
            public ConfigReloadDoneCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishLoading();
                return Unit.INSTANCE;
            }

            public final void finishLoading() {
                auctionAfterLoanFragment.httpLoading();
            }
        }
        ConfigHelper.loadConfig(lifecycle, auctionAfterLoanFragment.getActivity(), auctionAfterLoanFragment.getLoading(), new ConfigReloadDoneCallback());
    }

    /**
     * Maps each HomeInfo type to its tile: 1 is prepare, 3 is evaluating, 4 is evaluated and -2 is
     * rejected; any other type is skipped by continue. It returns at once when there is no view,
     * since results can arrive after the view is gone.
     */
    final void updateHomeInfo(List<ConfigHelper.HomeInfo> list) {
        if (getView() == null) {
            return;
        }
        for (ConfigHelper.HomeInfo homeInfo : list) {
            int type = homeInfo.getType();
            if (type != -2) {
                // Holds the id name shown in the null-check message for the badge view. The
                // default covers type 4, the one branch that does not reassign it.
                String name = "tv_msg_count_evaluated";
                View view = null;
                TextView textView;
                if (type == 1) {
                    View view2 = getView();
                    View view3 = null;
                    View view4 = view2 == null ? null : view2.findViewById(R.id.tv_total_count_prepare);
                    Intrinsics.checkNotNullExpressionValue(view4, "tv_total_count_prepare");
                    textView = (TextView) view4;
                    View view5 = getView();
                    if (view5 != null) {
                        view3 = view5.findViewById(R.id.tv_msg_count_prepare);
                    }
                    name = "tv_msg_count_prepare";
                    view = view3;
                } else if (type == 3) {
                    View view6 = getView();
                    View view7 = null;
                    View view8 = view6 == null ? null : view6.findViewById(R.id.tv_total_count_evaluating);
                    Intrinsics.checkNotNullExpressionValue(view8, "tv_total_count_evaluating");
                    textView = (TextView) view8;
                    View view9 = getView();
                    if (view9 != null) {
                        view7 = view9.findViewById(R.id.tv_msg_count_evaluating);
                    }
                    name = "tv_msg_count_evaluating";
                    view = view7;
                } else if (type == 4) {
                    View view10 = getView();
                    View view11 = null;
                    if (view10 != null) {
                        view11 = view10.findViewById(R.id.tv_total_count_evaluated);
                    }
                    Intrinsics.checkNotNullExpressionValue(view11, "tv_total_count_evaluated");
                    textView = (TextView) view11;
                    View view12 = getView();
                    if (view12 != null) {
                        view = view12.findViewById(R.id.tv_msg_count_evaluated);
                    }
                } else {
                    continue;
                }
                // Fails with the badge's id name if that view is missing, before setHomeCount
                // casts it.
                Intrinsics.checkNotNullExpressionValue(view, name);
                setHomeCount(textView, (TextView) view, homeInfo);
            } else {
                // The rejected type -2 is handled apart from the others, with both views looked up
                // and null-checked in place.
                View view13 = getView();
                Object objView13 = view13 == null ? null : view13.findViewById(R.id.tv_total_count_rejected);
                Intrinsics.checkNotNullExpressionValue(objView13, "tv_total_count_rejected");
                View view14 = getView();
                Object objView14 = view14 == null ? null : view14.findViewById(R.id.tv_msg_count_rejected);
                Intrinsics.checkNotNullExpressionValue(objView14, "tv_msg_count_rejected");
                setHomeCount((TextView) objView13, (TextView) objView14, homeInfo);
            }

        }
    }

    /**
     * Throws UninitializedPropertyAccessException when loading has not been set yet, rather than
     * returning null.
     */
    public final LoadingDialog getLoading() {
        LoadingDialog loadingDialog = this.loading;
        if (loadingDialog != null) {
            return loadingDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loading");
        throw null;
    }

    /**
     * Writes the same static field as Companion.setAppConfigOK, so either setter changes the flag
     * for every instance.
     */
    public static void setAppConfigOK(boolean ok) {
        isAppConfigOK = ok;
    }

    public final AtomicInteger getReCount() {
        return this.reCount;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.common_eval_sdk_fragment_sdk_main, viewGroup, false);
    }

    /**
     * Unregisters the receiver that initBroadcastReceiver registered. When there is no context,
     * nothing is unregistered.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            BroadcastReceiver broadcastReceiver = this.homeRefreshBroadcast;
            if (broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("homeRefreshBroadcast");
                throw null;
            }
        }
    }

    /**
     * Dismisses the loading dialog so it does not outlive the views it covers.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        getLoading().dismiss();
    }

    /**
     * Recounts local orders and reloads the home counts each time the fragment resumes, and that
     * load's completion also decrements reCount. On the first resume after onViewCreated, four
     * completions share a counter that started at 3, so the loading UI clears on whichever
     * completion arrives third.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        getLocalData();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        class HomeInfoCallback extends Lambda implements Function1 {
            public HomeInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List<ConfigHelper.HomeInfo>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<ConfigHelper.HomeInfo> list) {
                Intrinsics.checkNotNullParameter(list, "it");
                updateHomeInfo(list);
            }
        }
        class HomeInfoDoneCallback extends Lambda implements Function0 {
            public HomeInfoDoneCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishLoading();
                return Unit.INSTANCE;
            }

            public final void finishLoading() {
                httpLoading();
            }
        }
        ConfigHelper.getHomeInfo(lifecycle, getActivity(), null, new HomeInfoCallback(), new HomeInfoDoneCallback());
    }

    /**
     * The receiver, click handlers and refresh listener are wired first, because they look up
     * views in the view that was just created.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        initBroadcastReceiver();
        initClickEvents();
        initRefresh();
        // The dialog must exist before getMainData runs, since every completion reaches getLoading
        // through httpLoading.
        setLoading(new LoadingDialog(getContext()));
        getLoading().show();

        launchUserData();
        getMainData();
    }

    /**
     * The Intrinsics check rejects null, so once it is set, loading is never null.
     */
    public final void setLoading(LoadingDialog loadingDialog) {
        Intrinsics.checkNotNullParameter(loadingDialog, "<set-?>");
        this.loading = loadingDialog;
    }

    /**
     * refreshAll uses this to install a fresh countdown. httpLoading reads the field on each call,
     * so later completions see the new counter.
     */
    public final void setReCount(AtomicInteger atomicInteger) {
        Intrinsics.checkNotNullParameter(atomicInteger, "<set-?>");
        this.reCount = atomicInteger;
    }

    /**
     * Gives static-style access to isAppConfigOK. Both of its accessors read and write the outer
     * class's single static field.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isAppConfigOK() {
            return AuctionAfterLoanFragment.isAppConfigOK;
        }

        public final void setAppConfigOK(boolean z) {
            AuctionAfterLoanFragment.isAppConfigOK = z;
        }
    }
}
