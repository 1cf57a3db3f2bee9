/*
 * Shows an auction's asset list with four filter selectors (plate, location, lease mode, vehicle
 * type) and a row of chips for the chosen filters. onCreate checks the auction id from the intent,
 * tints the status bar, checks that the search bar views exist, sets up the chip list, then
 * collects filter options from AssetService and enables each selector that receives options.
 * selectedFilters, keyed by request parameter name, is the shared state: refresh copies it into
 * the query given to the "asset_list" fragment, and removeFilterTag drops an entry, rebuilds the
 * chips and refreshes. onResume calls refresh, so the list reloads whenever the screen returns to
 * the foreground.
 */
package com.ralrevel.ht_auction.module.auction.asset

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.setup
import com.ralrevel.common_eval_sdk.http.addItemClickListener
import com.ralrevel.common_eval_sdk.asset.FilterTagBinder
import com.ralrevel.common_eval_sdk.asset.FilterTagClickListener
import com.ralrevel.common_eval_sdk.asset.FilterTagFallback
import com.ralrevel.common_eval_sdk.binding.ActivityAssetListBinding
import com.ralrevel.common_eval_sdk.click.ActionClickListener
import com.ralrevel.common_eval_sdk.drawable.FilterIndicatorDrawable
import com.drake.brv.BindingAdapter
import com.ralrevel.common_eval_sdk.ktx.getThemeColor
import com.ralrevel.common_eval_sdk.ktx.isColorLight
import com.ralrevel.ht_auction.utils.toast
import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.ht_auction.module.auction.asset.data.AssetFilters
import com.ralrevel.ht_auction.ui.RippleTextView
import com.huitong.yunhuipai.R
import java.lang.reflect.Modifier
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding

class AssetListActivity : AppCompatActivity(R.layout.activity_asset_list) {

    val binding by viewBinding(ActivityAssetListBinding::bind)

    lateinit var tagAdapter: BindingAdapter
    @JvmField
    val selectedFilters = linkedMapOf<String, AssetFilters.Item>()
    @JvmField
    var auctionId: Long = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields the -1 default, so it is treated the same as an explicit -1.
        auctionId = intent.getLongExtra("extra_auction_room_id", -1L)
        if (auctionId == -1L) {
            "拍卖场id不能为空".toast()
            finish()
            return
        }

        // 主题色为浅色时使用深色状态栏图标
        val window = window
        if (window != null) {
            val primaryColor = ContextCompat.getColor(this, R.color.md_theme_primary)
            val isPrimaryLight = primaryColor.isColorLight()
            val isBackgroundLight =
                getThemeColor(android.R.attr.colorBackground, android.graphics.Color.BLACK).isColorLight()

            // Dark icons are wanted when the primary colour is light, or when it resolves to 0
            // (transparent) and a light window background shows through.
            val isLightStatusBar = (isPrimaryLight || (primaryColor == 0 && isBackgroundLight))

            val decorView = window.decorView
            // The light-status-bar flag only exists from API 23, so on older versions flags stays
            // 0.
            val flags = if (isLightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            window.statusBarColor = primaryColor
            // Assigning systemUiVisibility replaces every earlier flag rather than adding to them.
            decorView.systemUiVisibility = flags
        }

        val desc = intent.getStringExtra("extra_auction_desc")
        // isEmpty covers both null and an empty extra, hiding the tips view in either case.
        if (TextUtils.isEmpty(desc)) {
            binding.auctionTipsView.visibility = View.GONE
        } else {
            binding.auctionTipsView.setActionClickListener(ActionClickListener(this, desc, 2))
        }

        // 搜索栏中的控件缺失时抛出异常
        val root = binding.root
        // missingId always names the view currently being looked up, so when a lookup fails the
        // exception at the end reports exactly that view.
        var missingId = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById(root, R.id.iv_back) as ImageView?
        if (ivBack != null) {
            missingId = R.id.tv_search
            val tvSearch = ViewBindings.findChildViewById(root, R.id.tv_search) as RippleTextView?
            if (tvSearch != null) {
                missingId = R.id.v_search_bar
                if (ViewBindings.findChildViewById(root, R.id.v_search_bar) != null) {
                    ivBack.setOnClickListener {
                        finish()
                    }

                    tvSearch.setOnClickListener {
                        AssetSearchActivity.start(this, auctionId, desc)
                    }

                    val rv = binding.rvFilterTags
                    // This assignment initialises the lateinit tagAdapter, so removeFilterTag must
                    // not run before this point.
                    tagAdapter = rv.setup {
                        if (Modifier.isInterface(Tag::class.java.modifiers)) {
                            Tag::class.java.addInterfaceType(FilterTagBinder() as Any.(Int) -> Int)
                        } else {
                            typePool[Tag::class.java] = FilterTagFallback() as Any.(Int) -> Int
                        }
                        onBind(AssetItemDiff)
                        addItemClickListener(AssetItemClickHandler(this@AssetListActivity) as (BindingAdapter.BindingViewHolder, Tag) -> Unit)
                    }


                    // The id is copied into a local that the coroutine below captures.
                    val auctionID = this.auctionId

                    // Selectors start disabled with an indicator drawable, and setupFilterView
                    // re-enables only those that get non-empty options.
                    binding.tvCarPlate.styleFilterView()
                    binding.tvCarLocation.styleFilterView()
                    binding.tvLeaseMode.styleFilterView()
                    binding.tvCarType.styleFilterView()

                    // 加载筛选数据
                    lifecycleScope.launch {
                        // Collection runs in lifecycleScope, so it stops when the activity is
                        // destroyed, and each emission re-applies all four selectors.
                        AssetService.loadFilters(auctionID)
                            .collect {
                                it.data.plateAbbr.let {
                                    AssetListActivity.setupFilterView(this@AssetListActivity, binding.tvCarPlate, it)
                                }
                                it.data.cityId.let {
                                    AssetListActivity.setupFilterView(this@AssetListActivity, binding.tvCarLocation, it)
                                }
                                it.data.lease.let {
                                    AssetListActivity.setupFilterView(this@AssetListActivity, binding.tvLeaseMode, it)
                                }
                                it.data.usingProperty.let {
                                    AssetListActivity.setupFilterView(this@AssetListActivity, binding.tvCarType, it)
                                }
                            }

                    }
                    // Returning here skips the exception below, which is reached only when a
                    // required view is missing.
                    return
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume reapplies the current filters after returning from another
        // screen, such as the search screen.
        refresh()
    }

    fun setupFilterView(text: TextView, list: List<AssetFilters.Item>?) = setupFilterView(this, text, list)

    fun TextView.styleFilterView() {
        setCompoundDrawables(null, null, FilterIndicatorDrawable(), null)
        isEnabled = false
    }

    fun refresh() {
        // Returns silently when the fragment is not attached yet.
        val fragment = supportFragmentManager
            .findFragmentByTag("asset_list") as? AssetListFragment
            ?: return

        // Selected items add their keys under their parameter names. For example, with auction 42
        // and a lease item keyed "1", the fragment gets {auction_id=42, lease=1}.
        val params = hashMapOf("auction_id" to auctionId.toString())

        selectedFilters.forEach {
            params[it.key] = it.value.key
        }
        fragment.refresh(auctionId, params)
    }

    fun removeFilterTag(key: String) {
        selectedFilters.remove(key)
        // The chip row is hidden once the last filter is removed.
        binding.rvFilterTags.visibility =
            if (selectedFilters.isNotEmpty()) View.VISIBLE else View.GONE

        // Chip text is the item name and chip key is the parameter name, so a chip can be traced
        // back to its map entry. setDifferModels diffs against the current chips.
        val list = selectedFilters.map { (k, v) -> Tag(v.name, k) }
        tagAdapter.setDifferModels(list)
        refresh()
    }

    /**
     * key holds the request parameter name, not the item's own key.
     */
    data class Tag(val text: String, val key: String)

    companion object {
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(AssetListActivity::binding)
        @JvmField
        val delegatedProperties = bindingProperties
        @JvmField
        val allItem = AssetFilters.Item("全部", "")

        fun setupFilterView(activity: AssetListActivity, text: TextView, list: List<AssetFilters.Item>?) {
            // A null or empty list leaves the selector disabled, as styleFilterView set it.
            if (list.isNullOrEmpty()) return

            // Maps the selector's view id to the request parameter that refresh will send. An
            // unknown id returns without enabling anything.
            val param = when (text.id) {
                R.id.tv_car_type -> "using_property"
                R.id.tv_car_location -> "city_id"
                R.id.tv_car_plate -> "plate_abbr"
                R.id.tv_lease_mode -> "lease"
                else -> return
            }
            // Works on a copy, so inserting allItem leaves the service's list unchanged. For
            // example, options [A, B] become [全部, A, B].
            val newList = list.toMutableList()
            newList.add(0, allItem)
            text.isEnabled = true
            (text.parent as ViewGroup).setOnClickListener(
                FilterTagClickListener(
                    text,
                    newList,
                    activity,
                    param
                )
            )
        }
    }
}
