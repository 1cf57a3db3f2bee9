/*
 * Lets the user pick a brand, then a series, then (in mode 2) a model, and returns the choice to
 * the calling screen. Brand and hot-brand rows come from a stored JSON string chosen by car type.
 * Picking a brand sends a series request to the server, whose reply goes to
 * SeriesResponseCallback. Series and models sit in drawer panels fl_series and fl_model. Back
 * presses close the innermost open panel first, and closing a panel also clears the matching
 * adapter's selection. setResultAndFinish checks that each required level is chosen before
 * returning the picks as extras with RESULT_OK.
 */
package com.ralrevel.common_eval_sdk.component.select_car

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.selectcar.callbacks.CallbackDispatcher
import com.ralrevel.common_eval_sdk.selectcar.callbacks.SelectCarDrawerListener
import com.ralrevel.common_eval_sdk.selectcar.callbacks.SelectCarEventHandler
import com.ralrevel.common_eval_sdk.selectcar.callbacks.SelectCarModelClickListener
import com.ralrevel.common_eval_sdk.selectcar.callbacks.SeriesResponseCallback
import com.ralrevel.common_eval_sdk.carselect.BrandAdapter
import com.ralrevel.common_eval_sdk.carselect.CarItem
import com.ralrevel.common_eval_sdk.carselect.CarSelectPayload
import com.ralrevel.common_eval_sdk.carselect.HotListAdder
import com.ralrevel.common_eval_sdk.carselect.LetterIndexAdder
import com.ralrevel.common_eval_sdk.carselect.SeriesAdapter
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.helper.CityLocationHelper
import com.ralrevel.common_eval_sdk.n4.BrandClickListener
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import com.ralrevel.common_eval_sdk.vincamera.ActionClickListener
import com.ralrevel.common_eval_sdk.vincamera.IndexedClickListener
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkRecyclerScrollView
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkSlideBarView
import com.ralrevel.common_eval_sdk.weight.LooseGravityLimitDrawerLayout
import kotlin.jvm.internal.Ref
import com.privetor.retrofit.interfaces.Failure

/**
 * 选择品牌、车系，mode 为 2 时还需选择车型
 */
class SelectCarActivity : BaseActivity() {
    /**
     * Comes from the car_type extra. A value of 1 selects the passenger-car title and brand data;
     * any other value selects the light-commercial ones.
     */
    var carType = 1 // 车辆类型(默认乘用车)
    /**
     * Forced to 1 when carType is 2, otherwise read from the mode extra. Only PANEL_TYPE_MODEL
     * makes setResultAndFinish require a model.
     */
    var mode = PANEL_TYPE_SERIES // 1-选车系 2-选车型

    lateinit var brandList: ArrayList<CarItem> // 所有品牌列表
    lateinit var hotList: ArrayList<CarItem> // 热门品牌列表
    lateinit var seriesList: ArrayList<CarItem> // 品牌下所有车系列表
    lateinit var brandAdapter: BrandAdapter // 品牌列表 adapter
    lateinit var hotAdapter: BrandAdapter // 热门品牌列表 adapter
    lateinit var seriesAdapter: SeriesAdapter // 车系列表 adapter
    lateinit var selectHelper: CityLocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_select_car)
        carType = intent.getIntExtra("car_type", 1)
        CommonUtils.setPageTitle(this, "选择车系-${if (carType == 1) "乘用车" else "轻型商用车"}")
        selectHelper = CityLocationHelper(this)
        mode = if (carType == 2) { // 轻型商用车时固定为 1
            1
        } else {
            intent.getIntExtra("mode", 1)
        }
        // Sizes both drawer panels from the screen width, leaving 65dp beside the series panel and
        // 150dp beside the model panel. For example, if dp2px gives 195 for 65dp on a 1080px
        // screen, fl_series is 885px wide.
        findViewById<View>(R.id.fl_series).layoutParams.width =
            resources.displayMetrics.widthPixels - FragmentUtils.dp2px(this, 65f)
        findViewById<View>(R.id.fl_model).layoutParams.width =
            resources.displayMetrics.widthPixels - FragmentUtils.dp2px(this, 150f)
        // Reads the stored string under data_brands or data_cv_brands. Its list array holds every
        // brand and its hot array holds the featured ones.
        val json =
            FragmentUtils.parseJson(CommonUtils.getString(this, if (carType == 1) "data_brands" else "data_cv_brands"))
        // optJSONArray returns null when a key is absent, so forEachJsonObject can receive null
        // here.
        val brandArray = json.optJSONArray("list")
        val hotBrandArray = json.optJSONArray("hot")

        fun initData() {
            // 准备热门品牌数据源
            val indexHolder = Ref.IntRef()
            hotList = arrayListOf()
            findViewById<CommonEvalSdkSlideBarView>(R.id.slideBarView).letters = "热ABCDFGHJKLMNPQRSTWXYZ"
            // The hot header is the brand adapter's first row, so 热 maps to position 0. The
            // increment makes the brand rows start at 1.
            findViewById<CommonEvalSdkSlideBarView>(R.id.slideBarView).letterPositions["热"] = indexHolder.element
            indexHolder.element++
            CommonUtils.forEachJsonObject(hotBrandArray, HotListAdder(this))

            // 准备品牌列表数据源
            brandList = arrayListOf()
            CommonUtils.forEachJsonObject(brandArray, LetterIndexAdder(this, indexHolder))

            // 初始化品牌列表 UI
            findViewById<RecyclerView>(R.id.recyclerBrand).layoutManager = LinearLayoutManager(this)
            brandAdapter = BrandAdapter(R.layout.common_eval_sdk_select_car_brand_item, brandList, carType) // 设置adapter、注册数据
            findViewById<RecyclerView>(R.id.recyclerBrand).adapter = brandAdapter
            brandAdapter.setOnItemClickListener(BrandClickListener(this)) // 设置品牌列表 item 事件监听器

            // 热门品牌作为品牌列表的头部
            val headerView = layoutInflater.inflate(R.layout.common_eval_sdk_select_car_hot_layout, null)
            brandAdapter.addHeaderView(headerView)
            // Hot brands show as a 4-column grid inside that header.
            headerView.findViewById<CommonEvalSdkRecyclerScrollView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 4)
            hotAdapter =
                BrandAdapter(R.layout.common_eval_sdk_select_car_brand_hot_item, hotList, carType) // 设置adapter、注册数据
            headerView.findViewById<CommonEvalSdkRecyclerScrollView>(R.id.recyclerView).adapter = hotAdapter
            // Clicks on each hot item's layoutCar child go to CallbackDispatcher with index 0, not
            // to an item-level listener.
            hotAdapter.addChildClickViewIds(R.id.layoutCar)
            hotAdapter.setOnItemChildClickListener(CallbackDispatcher(this, 0)) // 设置热门品牌子控件点击监听器

            // 初始化车系列表 UI
            seriesList = arrayListOf()
            findViewById<RecyclerView>(R.id.recyclerSeries).layoutManager = LinearLayoutManager(this)
            // Shares seriesList with the activity, so whatever fills that list is what this
            // adapter shows.
            seriesAdapter = SeriesAdapter(seriesList) // 设置adapter、注册数据

            findViewById<RecyclerView>(R.id.recyclerSeries).adapter = seriesAdapter
            seriesAdapter.setOnItemClickListener(SelectCarEventHandler(this)) // 设置车系列表 item 事件监听器

            // 设置车型列表点击事件监听器
            findViewById<ListView>(R.id.lv_model).onItemClickListener = SelectCarModelClickListener(this)
        }
        initData()
        findViewById<CommonEvalSdkSlideBarView>(R.id.slideBarView).onLetterChangedListener = com.ralrevel.common_eval_sdk.callbacks2.LetterChangeListener(this, 2)
        findViewById<LinearLayout>(R.id.buttonSeriesBack).setOnClickListener(ActionClickListener(this, 1))
        findViewById<LinearLayout>(R.id.ll_model_back).setOnClickListener(IndexedClickListener(this, 1))
        findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).setDrawerLockMode(1) // 锁定抽屉，禁止手势打开
        findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).addDrawerListener(SelectCarDrawerListener(this))
    }

    /**
     * Sends an asynchronous GET with carType and brandId. On success, SeriesResponseCallback gets
     * this activity and the chosen brand; on failure, the server's message is shown as a toast.
     */
    fun loadSeries(brandItem: CarItem) {
        val builder = ApiClient.RequestBuilder("api/app/v1/loan/getSeriesList")
        builder.params["carType"] = "$carType"
        builder.params["brandId"] = brandItem.brandId
        builder.successCallback = SeriesResponseCallback(this, brandItem)
        builder.failureCallback = Failure { _, msg, _ -> CommonUtils.showToast(this, msg) }
        builder.enqueueGet()
    }

    /** A brand row (list or hot grid): its series load, then the series drawer opens. */
    fun selectBrand(brandItem: CarItem) = loadSeries(brandItem)

    /**
     * Hot-grid entry point; it takes the same path as a brand-list click.
     */
    fun onHotCarSelected(brandItem: CarItem) = selectBrand(brandItem)

    /** "收起车系" (the series panel's back row). */
    fun goBack() = hideSeriesPanel()

    /**
     * Checks the model drawer before the series drawer, so one back press closes only the
     * innermost open panel. The screen is left only when neither panel is open.
     */
    override fun onBackPressed() {
        when {
            findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).isDrawerOpen(findViewById<View>(R.id.fl_model)) -> {
                hideModelPanel()
            }
            findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).isDrawerOpen(findViewById<View>(R.id.fl_series)) -> {
                hideSeriesPanel()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }


    /**
     * Validates brand, then series, then (in mode 2) model; the first missing one shows a toast
     * and the screen stays open. The series id and name are read from the series item's brandId
     * and brandName fields.
     */
    fun setResultAndFinish(brand: CarItem?, series: CarItem?, model: CarSelectPayload?) {
        if (brand == null) {
            CommonUtils.showToast(this, "请选择品牌")
            return
        }
        if (series == null) {
            CommonUtils.showToast(this, "请选择车型")
            return
        }
        if (mode == PANEL_TYPE_MODEL && model == null) {
            CommonUtils.showToast(this, "请选择车型")
            return
        }

        // In mode 1, model can be null, and model_info is still put into the result intent.
        setResult(
            RESULT_OK, Intent().putExtra("brand_id", brand.brandId).putExtra("brand_name", brand.brandName)
                .putExtra("series_id", series.brandId).putExtra("series_name", series.brandName)
                .putExtra("model_info", model)
        )
        finish()
    }

    /**
     * Clears the series selection and redraws the list before closing fl_model, and closes it only
     * if it is open.
     */
    fun hideModelPanel() {
        seriesAdapter.selectedItem = null
        seriesAdapter.notifyDataSetChanged()
        if (findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).isDrawerOpen(findViewById<View>(R.id.fl_model))) {
            findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).closeDrawer(findViewById<View>(R.id.fl_model))
        }
    }

    /**
     * Clears the brand selection and redraws the list before closing fl_series, and closes it only
     * if it is open.
     */
    fun hideSeriesPanel() {
        brandAdapter.selectedItem = null
        brandAdapter.notifyDataSetChanged()
        if (findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).isDrawerOpen(findViewById<View>(R.id.fl_series))) {
            findViewById<LooseGravityLimitDrawerLayout>(R.id.drawer).closeDrawer(findViewById<View>(R.id.fl_series))
        }
    }

    /**
     * PANEL_TYPE_SERIES and PANEL_TYPE_MODEL are the values that mode is compared against.
     */
    companion object {
        const val NONE = 0
        const val DEFAULT_STATE = NONE
        const val PANEL_TYPE_SERIES = 1
        const val PANEL_TYPE_MODEL = 2
    }
}
