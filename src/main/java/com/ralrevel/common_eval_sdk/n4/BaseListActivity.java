/*
 * Base for list screens: a RecyclerView backed by a BaseQuickAdapter over the shared list, a
 * SwipeRefreshLayout for pull-to-refresh, and, when enableLoad is true, paging through the
 * adapter's load-more module. Subclasses supply the layout, the adapter, extra setup in initRV,
 * and loadData. loadData reports results through loadOk or loadError, which fill the list, refresh
 * the adapter, stop the spinner, set the load-more state and toggle the empty placeholder. A pull
 * calls onRefresh, which runs loadData(true); reaching the list end calls runInitialLoad, which
 * disables pulling and runs loadData(false).
 */
package com.ralrevel.common_eval_sdk.n4;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.vincamera.ChangeClickListener;
import com.ralrevel.common_eval_sdk.ui.DelayedTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表界面基类
 */
public abstract class BaseListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * When false, loadOk replaces the whole list each time and no load-more listener is wired.
     */
    private boolean isEnableLoad;
    /**
     * Resolved once, on first use, from the adapter; Kotlin's lazy keeps the first result, so a
     * read before onCreate assigns the adapter leaves it null for good.
     */
    private final kotlin.Lazy loadMoreModuleLazy;
    private com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter;
    private final ArrayList<View> listHeader;
    private final ArrayList<View> listFooter;
    /**
     * Decides whether the empty placeholder may show when the list is empty; the default always
     * says yes.
     */
    private kotlin.jvm.functions.Function0<Boolean> onDefaultShow;
    /**
     * Page-size threshold: a page shorter than this ends paging, and a page at least this long
     * raises it to that page's length.
     */
    private int SIZE;
    /**
     * Set in onCreate; getList throws if it is read before that.
     */
    public ArrayList<T> list;

    /**
     * 绑定layout
     */
    public abstract int getContentView();

    /**
     * 初始化recyclerView
     */
    public abstract void initRV();

    /**
     * 加载数据 必须重写
     */
    public abstract void loadData(boolean refresh);

    /**
     * Called once in onCreate with the same list object that loadOk later fills before calling
     * notifyDataSetChanged, so the adapter should display that list.
     */
    public abstract com.chad.library.adapter.base.BaseQuickAdapter<?, ?> getAdapter(ArrayList<?> list);


    /**
     * enableLoad selects paging mode; the no-argument constructor passes true.
     */
    public BaseListActivity(boolean enableLoad) {
        boolean isEnableLoad1 = enableLoad;
        this.isEnableLoad = isEnableLoad1;
        this.loadMoreModuleLazy = kotlin.LazyKt.lazy(
                new LoadMoreModuleProvider()
        );
        this.listHeader = new ArrayList<>();
        this.listFooter = new ArrayList<>();
        this.onDefaultShow = AlwaysTrueSupplier.instance;
    }

    public BaseListActivity() {
        this(true);
    }

    private com.chad.library.adapter.base.module.BaseLoadMoreModule getLoadMoreModule() {
        return (com.chad.library.adapter.base.module.BaseLoadMoreModule) loadMoreModuleLazy.getValue();
    }

    private final class LoadMoreModuleProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        LoadMoreModuleProvider() {
            super(0);
        }

        public final com.chad.library.adapter.base.module.BaseLoadMoreModule invoke() {
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = getAdapter();
            if (null == adapter) {
                return null;
            } else {
                return adapter.getLoadMoreModule();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below. recycler_view is cast and used without a null
        // check, so the layout must contain it, while refresh_layout is optional.
        setContentView(getContentView());
        SIZE = 10;
        setList(new ArrayList<T>());

        ((RecyclerView) findViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.recycler_view)).setItemAnimator(new DefaultItemAnimator());

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary_sdk));
        }
        SwipeRefreshLayout swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (null != swipeRefreshLayout1) {
            swipeRefreshLayout1.setOnRefreshListener(this);
        }
        // The adapter is built only after the list exists, and it is attached before initRV runs.
        adapter = getAdapter(getList());

        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        initRV();

        // Paging starts turned on; reaching the end loads the next page.
        if (isEnableLoad) {
            com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
            if (null != loadMoreModule) {
                // Each end-of-list event goes through runInitialLoad, which requests the next page
                // with refresh false.
                loadMoreModule.setOnLoadMoreListener(() -> runInitialLoad(this));
                loadMoreModule.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Static forwarders to runInitialLoad and finishOnClick.
     */
    public static void invokeRunInitialLoad(BaseListActivity baseListActivity) {
        runInitialLoad(baseListActivity);
    }

    public static void invokeFinishOnClick(BaseListActivity baseListActivity, View view) {
        finishOnClick(baseListActivity, view);
    }

    /**
     * Turns pulling off so a refresh cannot start while the next page loads; loadOk or loadError
     * with refresh false turns it back on. loadData(false) is handed to a DelayedTask made with
     * 400.
     */
    public static void runInitialLoad(BaseListActivity baseListActivity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseListActivity, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) baseListActivity.findViewById(R.id.refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        new DelayedTask(400L) {
            public final void run() {
                baseListActivity.loadData(false);
            }
        }.start();
    }

    /**
     * The clicked view is ignored; any click finishes the activity.
     */
    private static void finishOnClick(BaseListActivity baseListActivity, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseListActivity, "this$0");
        baseListActivity.finish();
    }

    @Override
    public void onRefresh() {
        // Paging is paused during a refresh so the two loads do not overlap; loadOk with isRefresh
        // true turns it back on.
        if (isEnableLoad) {
            com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
            if (null != loadMoreModule) {
                loadMoreModule.setEnableLoadMore(false);
            }
        }
        new DelayedTask(500L) {
            public final void run() {
                loadData(true);
            }
        }.start();
    }

    /**
     * 加载数据成功
     */
    public final void loadOk(boolean isRefresh, List<? extends T> aList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aList, "aList");
        // Paging mode appends the page. On refresh, SIZE goes back to 10 and the list is emptied
        // first, so the page replaces the old rows.
        if (isEnableLoad) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (isRefresh) {
                SIZE = 10;
                getList().clear();
            }

            // Copies aList item by item in order, the same as addAll; an empty page adds nothing.
            int size = aList.size() - 1;
            if (size >= 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    getList().add(aList.get(i));
                    if (i2 > size) {
                        break;
                    }
                    i = i2;
                }
            }
            com.chad.library.adapter.base.BaseQuickAdapter adapter2 = adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            // A refresh ends by enabling paging again; a page load ends the load-more state and
            // lets pulling work again.
            if (isRefresh) {
                SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setRefreshing(false);
                }
                com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.setEnableLoadMore(true);
                }
            } else {
                com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule2 = getLoadMoreModule();
                if (loadMoreModule2 != null) {
                    loadMoreModule2.loadMoreComplete();
                }
                SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
                if (swipeRefreshLayout3 != null) {
                    swipeRefreshLayout3.setEnabled(true);
                }
            }

            // Runs after the lines above, so a short refresh page turns paging off again. Example:
            // with SIZE 10, a page of 20 sets SIZE to 20; a following page of 15 is below 20 and
            // stops paging.
            if (aList.size() < SIZE) {
                com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule3 = getLoadMoreModule();
                if (loadMoreModule3 != null) {
                    loadMoreModule3.setEnableLoadMore(false);
                }
            } else {
                SIZE = aList.size();
            }
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_default);
            if (linearLayout != null) {
                // View.VISIBLE (0) only when the list is empty and onDefaultShow returns true;
                // otherwise View.GONE (8).
                linearLayout.setVisibility((!getList().isEmpty() || !onDefaultShow.invoke().booleanValue()) ? 8 : 0);
                return;
            }
            return;
        }

        // Non-paging mode: the new list replaces the old one whatever isRefresh says.
        SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (swipeRefreshLayout4 != null) {
            swipeRefreshLayout4.setRefreshing(false);
        }
        getList().clear();
        getList().addAll(aList);
        com.chad.library.adapter.base.BaseQuickAdapter adapter3 = adapter;
        if (adapter3 != null) {
            adapter3.notifyDataSetChanged();
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.layout_default);
        if (linearLayout2 != null) {
            linearLayout2.setVisibility((!getList().isEmpty() || !onDefaultShow.invoke().booleanValue()) ? 8 : 0);
        }
    }

    /**
     * 加载数据失败
     */
    public final void loadError(boolean isRefresh) {
        // Leaves the list untouched. A failed page load ends the load-more state and turns pulling
        // back on, undoing runInitialLoad; a failed refresh, or any failure without paging, only
        // stops the spinner.
        if (isEnableLoad) {
            if (!isRefresh) {
                com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule1 = getLoadMoreModule();
                if (loadMoreModule1 != null) {
                    loadMoreModule1.loadMoreComplete();
                }
                SwipeRefreshLayout swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
                if (swipeRefreshLayout1 == null) {
                    return;
                }
                swipeRefreshLayout1.setEnabled(true);
                return;
            }
            View findViewById = findViewById(R.id.refresh_layout);
            if (findViewById == null) {
                return;
            }
            ((SwipeRefreshLayout) findViewById).setRefreshing(false);
            return;
        }
        View findViewById2 = findViewById(R.id.refresh_layout);
        if (findViewById2 == null) {
            return;
        }
        ((SwipeRefreshLayout) findViewById2).setRefreshing(false);
    }

    /**
     * The title view and the back button are both optional in the layout; the back button gets a
     * ChangeClickListener built with this activity and 1.
     */
    public final void setTitle(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "s");
        TextView textView = (TextView) findViewById(R.id.tv_title);
        if (null != textView) {
            textView.setText(str);
        }
        ImageButton imageButton = (ImageButton) findViewById(R.id.ib_left);
        if (null != imageButton) {
            imageButton.setOnClickListener(new ChangeClickListener(this, 1));
        }
    }

    /**
     * 刷新
     */
    public final void refresh() {
        // Measures the layout, then shows its spinner; this method makes no loadData call itself.
        View refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            ((SwipeRefreshLayout) refreshLayout).measure(0, 0);
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Throws an uninitialized-property exception when the list has not been set yet; onCreate sets
     * it.
     */
    public final ArrayList<T> getList() {
        ArrayList<T> arrayList = this.list;
        if (arrayList != null) {
            return arrayList;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }

    public final void setList(ArrayList<T> arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.list = arrayList;
    }

    public final com.chad.library.adapter.base.BaseQuickAdapter<?, ?> getAdapter() {
        return adapter;
    }

    public final void setAdapter(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter) {
        adapter = baseQuickAdapter;
    }

    public final kotlin.jvm.functions.Function0<Boolean> getOnDefaultShow() {
        return onDefaultShow;
    }

    public final void setOnDefaultShow(kotlin.jvm.functions.Function0<Boolean> function0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "<set-?>");
        onDefaultShow = function0;
    }

    public final void setRefreshing(boolean z) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(z);
        }
    }

    public final boolean isEnableLoad() {
        return isEnableLoad;
    }

    /**
     * Changing this after onCreate does not add or remove the load-more listener, which onCreate
     * wires only once.
     */
    public final void setEnableLoad(boolean z) {
        isEnableLoad = z;
    }

    public final int getSIZE() {
        return SIZE;
    }

    /**
     * loadOk overwrites this with 10 on every paging refresh.
     */
    public final void setSIZE(int i) {
        SIZE = i;
    }
}
