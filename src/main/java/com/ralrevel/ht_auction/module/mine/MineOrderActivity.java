/*
 * Shows the user's orders as six tabbed pages, each an order-list fragment keyed by its page
 * index, and can open on a tab chosen by the launching intent. onCreate builds the pager adapter,
 * ties the tab strip to it with a mediator, then selects the start page, so the tab labels exist
 * before the jump. The search field's listeners, the window-insets listener and the clear icon all
 * receive this activity. The insets listener and the clear icon also share one mutable holder.
 * refreshCurrentOrders lets outside code reload whichever page is showing.
 */
package com.ralrevel.ht_auction.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.common_eval_sdk.binding.SearchBarBinding;
import com.ralrevel.common_eval_sdk.binding.SecondTabPagerBinding;
import com.ralrevel.common_eval_sdk.insets.InsetsListener;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.listener.ActivityClickListener;
import com.ralrevel.common_eval_sdk.mine.MineAuctionFragment;
import com.ralrevel.common_eval_sdk.mine.OrderSearchWatcher;
import com.ralrevel.common_eval_sdk.mine.SearchEditorActionListener;
import com.ralrevel.common_eval_sdk.mine.TabLabelProvider;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.views.ViewKit;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.core.view.ViewCompat;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

public final class MineOrderActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity; onCreate sets it back
     * to "" so a keyword from an earlier visit does not filter the new pages.
     */
    public static String searchKeyword = "";

    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;

    /**
     * Holds the single property reference that getBinding passes to the binding delegate; index 0
     * is the binding property.
     */
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * The binding is not built here; the delegate runs BindingFactory on the activity's root view
     * when getBinding is first called.
     */
    public final ViewBindingProperty binding = (ViewBindingProperty) CommonUtils.viewBinding(this, new BindingFactory());

    public static final class Companion {
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(MineOrderActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityMineOrderBinding;", 0);
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    public MineOrderActivity() {
        super(R.layout.activity_mine_order);
    }

    /**
     * Each call goes through the delegate, so it can only succeed once the layout from the
     * constructor has been inflated.
     */
    public final SecondTabPagerBinding getBinding() {
        return (SecondTabPagerBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    // Reloads the list of the page currently shown in the view pager.
    public final void refreshCurrentOrders() {
        ViewPager2 viewPager2 = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager2");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Looks up the fragment behind the pager's current item; the cast assumes every page is a
        // MineAuctionFragment, which the adapter below guarantees.
        MineAuctionFragment fragment = (MineAuctionFragment) CommonUtils.findCurrentFragment(viewPager2, supportFragmentManager);
        // The page may not have been created yet, in which case there is nothing to refresh and
        // the call does nothing.
        if (fragment != null) {
            fragment.getBinding().refreshLayout.refresh();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra becomes "", which makes parseInt throw and leaves the start page at 0;
        // "3" opens the fourth tab, and "abc" also falls back to 0.
        String stringExtra = getIntent().getStringExtra("index");
        if (stringExtra == null) {
            stringExtra = "";
        }
        int i = 0;
        try {
            i = Integer.parseInt(stringExtra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchKeyword = "";
        ViewPager2 viewPager2 = getBinding().viewPager;
        viewPager2.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int i2) {
                Objects.requireNonNull(MineAuctionFragment.companion);
                Bundle bundle2 = new Bundle();
                // Each page learns its list from the "status" argument, which is just its position
                // as text: page 2 gets "2".
                bundle2.putString("status", String.valueOf(i2));
                MineAuctionFragment mineAuctionFragment = new MineAuctionFragment();
                mineAuctionFragment.setArguments(bundle2);
                return mineAuctionFragment;
            }

            @Override
            public int getItemCount() {
                // Fixed at six pages, so an "index" extra outside 0 to 5 is left for
                // setCurrentItem to handle.
                return 6;
            }
        });
        // Labels come from TabLabelProvider.ORDER_TABS, which must supply a title for all six
        // positions.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, TabLabelProvider.ORDER_TABS).attach();
        getBinding().viewPager.setCurrentItem(i);
        TextView textView = getBinding().tabHeader.etSearch;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.searchBar.etSearch");
        textView.addTextChangedListener(new OrderSearchWatcher(this));
        getBinding().tabHeader.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        // One holder is handed to both the insets listener and the clear icon's listener, so a
        // value one stores is visible to the other.
        kotlin.jvm.internal.Ref.ObjectRef sharedState = new kotlin.jvm.internal.Ref.ObjectRef();
        View decorView = getWindow().getDecorView();
        InsetsListener insetsListener = new InsetsListener(sharedState, this, 3);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);
        getBinding().tabHeader.clearIcon.setOnClickListener(new ActivityClickListener(this, sharedState, 7));
    }

    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ComponentActivity activity = (ComponentActivity) o;
            Intrinsics.checkNotNullParameter(activity, "activity");
            View view = UtilsKt.findRootView(activity);
            // id always names the view being looked up, so the exception below reports the first
            // required view that is missing.
            int id = R.id.search_bar;
            View searchBar = ViewKit.findChildViewById(view, R.id.search_bar);
            if (searchBar != null) {
                SearchBarBinding searchBarBinding = SearchBarBinding.bind(searchBar);
                TabLayout tabLayout = (TabLayout) ViewKit.findChildViewById(view, R.id.tabs);
                if (tabLayout != null) {
                    ViewPager2 viewPager = (ViewPager2) ViewKit.findChildViewById(view, R.id.view_pager2);
                    if (viewPager != null) {
                        // The root view must be a LinearLayout, or this cast fails.
                        return new SecondTabPagerBinding((LinearLayout) view, searchBarBinding, tabLayout, viewPager);
                    }
                    id = R.id.view_pager2;
                } else {
                    id = R.id.tabs;
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into a
            // readable name for the error message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
