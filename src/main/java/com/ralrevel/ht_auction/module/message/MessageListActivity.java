/*
 * Shows a paged, pull-to-refresh list of messages for the type given in the intent, under a title
 * bar. onCreate sets the title, installs RefreshAction on the refresh layout and triggers the
 * first load. It then configures the recycler view through SetupAction, which registers the
 * MessageInfo item type, MessageItemBinder for binding rows and MessageItemClickListener for taps.
 * The binding comes from a view binding delegate built with BindingFactory and read through the
 * KProperty kept in delegatedProperties.
 */
package com.ralrevel.ht_auction.module.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.binding.PageListTitleBinding;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.BindingAdapter;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.message.DetailTypeAddition;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.HTAuction;
import com.ralrevel.ht_auction.module.message.data.MessageInfo;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

/**
 * 消息列表
 */
public final class MessageListActivity extends AppCompatActivity {
    /**
     * Holds the single KProperty for the binding property, which the delegate needs as the key
     * passed to getValue.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        var property1 = new PropertyReference1Impl(MessageListActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityMessageListBinding;", 0);
        Reflection.property1(property1);
        delegatedProperties = new KProperty[]{property1};
    }

    /**
     * The delegate builds the PageListTitleBinding through BindingFactory from this activity's
     * root view.
     */
    public final ViewBindingProperty bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingFactory());

    public MessageListActivity() {
        super(R.layout.activity_message_list);
    }

    /**
     * Every call goes through the delegate rather than a stored field.
     */
    public final PageListTitleBinding getBinding() {
        return (PageListTitleBinding)this.bindingDelegate.getValue(this,
                delegatedProperties[0]);
    }

    @Override
    public final void onBackPressed() {
        // Announces the back press on the app-wide state before the normal back handling closes
        // the screen.
        HTAuction.shared.getAppState().backPressed.post(Boolean.TRUE);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the caller sent no type; it is passed unchanged to the loader.
        final String messageType = this.getIntent().getStringExtra("message_type");
        HTTitleBar titleBar = this.getBinding().titleBar;
        String title = this.getIntent().getStringExtra("title");
        // Falls back to the default heading when the intent has no title extra.
        if (title == null) {
            title = "消息列表";
        }

        titleBar.setTitle(title);
        final PageRefreshLayout refreshLayout = this.getBinding().pageRefresh;
        // Paging starts at index 0.
        refreshLayout.setIndex(0);
        refreshLayout.onRefresh = (Function1)(new RefreshAction(messageType));
        // refresh runs the onRefresh handler, so the handler must be assigned first, as on the
        // line above.
        refreshLayout.refresh();
        RecyclerView recyclerView = this.getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        RecyclerViewUtils.addDivider(recyclerView, 10);
        // SetupAction registers the item type, binder and click handler on the adapter.
        FragmentUtils.setupRecyclerView(recyclerView, (Function2)(new SetupAction()));
    }

    /**
     * Refresh callback that captures the message type; each pull-to-refresh or page load launches
     * a MessageRecordLoader with the calling layout.
     */
    public final class RefreshAction extends Lambda implements Function1 {
        private final String messageType;

        @Override
        public final Object invoke(Object layout) {
            PageRefreshLayout $this$onRefresh = (PageRefreshLayout)layout;
            Intrinsics.checkNotNullParameter($this$onRefresh, "$this$onRefresh");
            // Mask 3 makes the first two launch parameters take their defaults; the loader
            // receives the layout so it can report results back to it.
            FragmentUtils.launch$default(FragmentUtils.getLifecycleScope(MessageListActivity.this), null, new MessageRecordLoader(this.messageType, $this$onRefresh, null), 3);
            return Unit.INSTANCE;
        }

        public RefreshAction(String messageType) {
            super(1);
            this.messageType = messageType;
        }
    }

    /**
     * Adapter setup callback; it runs once when the recycler view is set up.
     */
    public final class SetupAction extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object adapter, Object view) {
            BindingAdapter $this$setup = (BindingAdapter)adapter;
            // Checks both parameters, then tells whether MessageInfo is an interface type
            if (Concat.checkArgsAndIsInterface($this$setup, "$this$setup", (RecyclerView)view, "it", MessageInfo.class)) {
                // Interface types go through addInterfaceType; concrete classes are put directly
                // into the adapter's type pool. In both cases the same DetailTypeAddition is used.
                $this$setup.addInterfaceType(MessageInfo.class, new DetailTypeAddition());
            } else {
                $this$setup.typePool.put(MessageInfo.class, new DetailTypeAddition());
            }

            $this$setup.onBind((Function1)MessageItemBinder.INSTANCE);
            // The listener holds this activity, so actions resolved from a row's payload run
            // against this screen.
            RecyclerViewUtils.addItemClickListener($this$setup, (Function2)(new MessageItemClickListener(MessageListActivity.this)));
            return Unit.INSTANCE;
        }

        public SetupAction() {
            super(2);
        }
    }
}
