/*
 * Runs the stash list screen: four pages of StashListFragment under tabs that can't be swiped,
 * plus a search bar. onCreate resets the shared static keyword, installs ListPagerAdapter, links
 * tabs to pages with TabLayoutMediator, and opens the page given by the "pos" extra. It also wires
 * the search field's text watcher and editor action listener. One BooleanRef is shared by the
 * window insets listener and the clear icon's click listener, so both see the same flag.
 * refreshList triggers a refresh on the fragment that CommonUtils.findFragment resolves for the
 * pager.
 */
package com.ralrevel.ht_auction.module.stash;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.common_eval_sdk.binding.ActivityStashListBinding;
import com.ralrevel.common_eval_sdk.insets.WindowInsetsListener;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.listener.ActivityClickListener;
import com.ralrevel.common_eval_sdk.mine.SearchEditorActionListener;
import com.ralrevel.common_eval_sdk.mine.TabLabelProvider;
import com.ralrevel.common_eval_sdk.stash.SearchTextWatcher;
import com.ralrevel.common_eval_sdk.stash.StashListFragment;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huitong.yunhuipai.R;

import java.util.Objects;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.reflect.KProperty;
import androidx.core.view.ViewCompat;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class StashListActivity extends AppCompatActivity {
    public static final KProperty<Object>[] propertyDelegates;

    public final ViewBindingProperty bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(
            this,
            new ListBindingFactory()
    );

    public StashListActivity() {
        super(R.layout.activity_stash_list);
    }

    public final ActivityStashListBinding getBinding() {
        return (ActivityStashListBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Finds the fragment through CommonUtils.findFragment using the pager and the support fragment
     * manager; when it returns null, the call does nothing.
     */
    public final void refreshList() {
        ViewPager2 pager2 = this.getBinding().viewPager2;
        FragmentManager supportFragmentManager = (this).getSupportFragmentManager();

        StashListFragment fragment = (StashListFragment) CommonUtils.findFragment(
                pager2,
                supportFragmentManager
        );

        if (fragment != null) {
            fragment.getBinding().bottomRefresh.refresh();
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // keyword is static, so it outlives this activity and is shared by every instance;
        // resetting it here stops a search from an earlier visit from carrying over.
        keyword = "";

        getBinding().viewPager2.setAdapter(
                new ListPagerAdapter(
                    (this).getSupportFragmentManager(),
                    (this).getLifecycle()
                )
        );

        getBinding()
                .viewPager2
                .setUserInputEnabled(false);
        // With four pages and an offscreen limit of four, every page lies within the limit of any
        // current page. ViewPager2 therefore creates and keeps all four fragments, not only the
        // visible one.
        getBinding()
                .viewPager2
                .setOffscreenPageLimit(4);

        new TabLayoutMediator(getBinding().tabs, getBinding().viewPager2, TabLabelProvider.STASH_TABS)
                .attach();

        // Defaults to page 0 when the extra is absent. ViewPager2 clamps an out-of-range value, so
        // 9 would open the last page.
        getBinding().viewPager2.setCurrentItem(getIntent().getIntExtra("pos", 0), true);

        getBinding().searchBar.etSearch.setHint("支持根据VIN码 | 车牌 | 车型搜索");
        getBinding().searchBar.etSearch.addTextChangedListener(
                new SearchTextWatcher(this)
        );
        getBinding().searchBar.etSearch.setOnEditorActionListener(
                new SearchEditorActionListener(this, 2)
        );

        // The same flag object goes to both the insets listener and the clear icon listener, so a
        // change made by one is visible to the other.
        final BooleanRef flag = new BooleanRef();

        WindowInsetsListener listener = new WindowInsetsListener(
                flag,
                (this),
                4
        );

        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), listener);

        getBinding()
                .searchBar
                .clearIcon
                .setOnClickListener(new ActivityClickListener(this, flag, 8));

    }

    static {
        // Static blocks run in textual order when the class loads, so propertyDelegates and
        // companion are set before the next block initialises keyword.
        final PropertyReference1Impl property = new PropertyReference1Impl(
                StashListActivity.class,
                "binding",
                "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityStashListBinding;", 0
        );

        Reflection.property1(property);

        propertyDelegates = new KProperty[]{property};
        companion = new Companion();
    }

    static {
        keyword = "";
    }

    public static String keyword;
    public static final Companion companion;

    public static final class Companion {
    }
}
