/*
 * Shows four MineAuctionFragment2 pages in a tabbed pager below a search bar. onCreate resets the
 * static searchKeyword, attaches MineAuctionPagerAdapter, labels the tabs from AuctionTabLabels,
 * and gives the fourth tab a custom touch listener. It then opens the tab given by the "pos"
 * extra. The search watcher, editor-action listener, window-insets listener and clear-icon
 * listener each receive this activity. The insets listener and the clear-icon listener also share
 * one BooleanRef. refreshList asks CommonUtils.findFragment for a page fragment and refreshes its
 * list.
 */
package com.ralrevel.ht_auction.module.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.common_eval_sdk.binding.TabPagerBinding;
import com.ralrevel.common_eval_sdk.insets.WindowInsetsListener;
import com.ralrevel.common_eval_sdk.listener.ActivityClickListener;
import com.ralrevel.common_eval_sdk.mine.AuctionSearchWatcher;
import com.ralrevel.common_eval_sdk.mine.AuctionTabLabels;
import com.ralrevel.common_eval_sdk.mine.AuctionTouchListener;
import com.ralrevel.common_eval_sdk.mine.MineAuctionFragment2;
import com.ralrevel.common_eval_sdk.mine.SearchEditorActionListener;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huitong.yunhuipai.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.reflect.KProperty;
import androidx.core.view.ViewCompat;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class MineAuctionActivity extends AppCompatActivity {

    public final ViewBindingProperty bindingProperty;
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * Static, so it outlives any one activity; onCreate resets it to empty so that a keyword from
     * an earlier visit is not reused.
     */
    public static String searchKeyword;
    /**
     * companion and Companion point to the same instance, which has no members here.
     */
    public static final Companion companion;
    public static final Companion Companion;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(MineAuctionActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityMineAuctionBinding;", 0);
        $$delegatedProperties = properties;
        companion = new Companion();
        Companion = companion;
        searchKeyword = "";
    }

    public MineAuctionActivity() {
        super(R.layout.activity_mine_auction);
        this.bindingProperty = (ViewBindingProperty) CommonUtils.viewBinding(this, new MineAuctionBindingInflater());
    }

    public final TabPagerBinding getBinding() {
        return (TabPagerBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    public final void refreshList() {
        ViewPager2 viewPager2 = getBinding().viewPager2;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager2");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // A null result skips the refresh, so no list is reloaded.
        MineAuctionFragment2 findFragment = (MineAuctionFragment2) CommonUtils.findFragment(viewPager2, supportFragmentManager);
        if (findFragment != null) {
            findFragment.getBinding7().pageRefresh.refresh();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchKeyword = "";
        getBinding().viewPager2.setAdapter(new MineAuctionPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        getBinding().viewPager2.setUserInputEnabled(false);
        // The mediator must be attached after the adapter is set, because attach needs the pager's
        // adapter to create the tabs.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager2, AuctionTabLabels.TAB_LABELS).attach();
        // Index 3 is the last of the four tabs; a missing tab or tab view skips the custom touch
        // listener.
        TabLayout.Tab tab = getBinding().tabLayout.getTabAt(3);
        if (tab != null) {
            View tabView = tab.view;
            if (tabView != null) {
                tabView.setOnTouchListener(new AuctionTouchListener(this));
            }
        }
        // A missing "pos" extra opens tab 0, and ViewPager2 clamps out-of-range values, so e.g. 7
        // lands on tab 3.
        getBinding().viewPager2.setCurrentItem(getIntent().getIntExtra("pos", 0), true);
        TextView editText = getBinding().searchBar.etSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.searchBar.etSearch");
        editText.addTextChangedListener(new AuctionSearchWatcher(this));
        getBinding().searchBar.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        // One shared mutable flag: the insets listener and the clear-icon listener receive the
        // same BooleanRef, so a value set by one is seen by the other.
        BooleanRef allowSubmit = new BooleanRef();
        View decorView = getWindow().getDecorView();
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener(allowSubmit, this, 2);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, windowInsetsListener);
        getBinding().searchBar.clearIcon.setOnClickListener(new ActivityClickListener(this, allowSubmit, 6));
    }

    public static final class Companion {
    }
}
