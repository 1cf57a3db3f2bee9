/*
 * Shows a letter-indexed city picker for choosing a city, with a header that offers a located city
 * and up to three recent choices, and returns the choice to the caller. onCreate reads cached
 * city, location and history JSON from CommonUtils storage and fills the side letter bar's index
 * map through a counter shared with LetterIndexBuilder. It then wires the adapter and the header,
 * and starts a location request whose listener shares holders for the header view and the location
 * object. onCitySelected puts the province and city into the result intent, stores the chosen city
 * first in the history and closes the page.
 */
package com.ralrevel.common_eval_sdk.component.select_city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.selectcar.callbacks.CallbackDispatcher
import com.ralrevel.common_eval_sdk.city.CityAdapter
import com.ralrevel.common_eval_sdk.city.CityItem
import com.ralrevel.common_eval_sdk.city.HotCityCollector
import com.ralrevel.common_eval_sdk.city.LetterIndexBuilder
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.helper.CityLocationHelper
import com.ralrevel.common_eval_sdk.util.FragmentUtils
import kotlin.jvm.internal.Ref.IntRef
import com.ralrevel.common_eval_sdk.callbacks2.LetterChangeListener
import com.ralrevel.common_eval_sdk.listener.ActivityClickListener
import com.ralrevel.common_eval_sdk.listener.ArgClickListener
import com.ralrevel.common_eval_sdk.listener.LocationResultListener
import com.ralrevel.common_eval_sdk.callback.ErrorCallback
import com.ralrevel.common_eval_sdk.callback.SuccessCallback
import com.ralrevel.common_eval_sdk.util.CommonUtils
import kotlinx.android.synthetic.main.common_eval_sdk_activity_select_city.*
import kotlinx.android.synthetic.main.common_eval_sdk_select_city_header_layout.view.*
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref.ObjectRef

class SelectCityActivity : BaseActivity() {

    // 历史选择城市的缓存列表
    @JvmField
    var historyCities: JSONArray? = null

    // 城市适配器
    lateinit var cityAdapter: CityAdapter

    // 城市接口实体列表
    lateinit var cityList: ArrayList<CityItem>

    /**
     * Built in onCreate, before any listener that receives this activity is created.
     */
    lateinit var cityHelper: CityLocationHelper

    companion object {
        const val DEFAULT_INDEX = 0;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_select_city)
        CommonUtils.setPageTitle(this, "选择地区")

        cityHelper = CityLocationHelper(this)

        // 加载城市数据
        val citiesJson = FragmentUtils.parseObject(CommonUtils.getString(this, "data_citys"))
        val citiesList = citiesJson.optJSONArray("list")

        // 初始化字母页面索引
        var indexHolder = IntRef()
        slideBarView.setLetters(
            "⊙ABCDFGHJKLMNPQRSTWXYZ"
        );
        // The "⊙" letter maps to position 0, the first row, which is where the header view is
        // added; the counter then moves to 1.
        slideBarView.letterIndexMap.put("⊙", indexHolder.element)
        indexHolder.element++
        cityList = ArrayList();

        // 遍历城市数据填充索引和列表
        CommonUtils.forEachObject(citiesList, LetterIndexBuilder(this, indexHolder))

        // 初始化列表城市列表
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Created only after the traversal, and given the same cityList instance.
        cityAdapter = CityAdapter(R.layout.common_eval_sdk_select_city_item, cityList)
        recyclerView.adapter = cityAdapter
        cityAdapter.setOnItemClickListener(CallbackDispatcher(this, 1))

        // 初始化表头布局
        val headerRef = ObjectRef<View>()
        val headerView = layoutInflater
            .inflate(R.layout.common_eval_sdk_select_city_header_layout, null)
        // Kept in a holder so LocationResultListener can reach the header view when the request
        // finishes later.
        headerRef.element = headerView
        cityAdapter.addHeaderView(headerView)

        // 读取缓存的定位城市
        val locationRef = ObjectRef<JSONObject?>()
        val location = FragmentUtils.parseObject(CommonUtils.getString(this, "select_city_location"))
        // The click listener and the location listener share this one holder, so a value stored in
        // it is seen by both.
        locationRef.element = location

        // With no cached location, the header's location title and row stay hidden.
        if (location != null) {
            headerView.textLocation.text = location.optString("city_name")
        } else {
            // 隐藏定位城市
            CommonUtils.setViewVisible(headerView.viewLocationTitle, false)
            CommonUtils.setViewVisible(headerView.viewLocationLayout, false)
        }

        // 设置点击事件
        headerView.textLocation.setOnClickListener(
            ActivityClickListener(
                locationRef,
                this,
                0
            )
        )

        // 获取定位城市
        val locationListener = LocationResultListener(headerRef, this, locationRef);
        // Sets both callbacks before enqueueGet, so the same listener handles success and failure.
        ApiClient.RequestBuilder("api/app/v1/loan/locationCity").also {
            it.successCallback = SuccessCallback(locationListener)
            it.failureCallback = ErrorCallback(this, locationListener)
        }.enqueueGet()

        // 获取历史选择城市
        historyCities = FragmentUtils.parseArray(CommonUtils.getString(this, "select_city_histories"))

        // optJSONObject returns null past the end of the array. With two stored cities, for
        // example, bindHistoryView hides textHistory3.
        if (historyCities != null && historyCities!!.length() > 0) {
            bindHistoryView(headerView.textHistory1, historyCities!!.optJSONObject(0))
            bindHistoryView(headerView.textHistory2, historyCities!!.optJSONObject(1))
            bindHistoryView(headerView.textHistory3, historyCities!!.optJSONObject(2))
        } else {
            // Ensures historyCities is non-null after onCreate, because onCitySelected
            // dereferences it with !!.
            historyCities = JSONArray();

            // 隐藏历史布局
            CommonUtils.setViewVisible(headerView.viewHistoryTitle, false)
            CommonUtils.setViewVisible(headerView.viewHistoryLayout, false)

        }

        // 字母索引回调
        slideBarView.setOnLetterChangedListener(LetterChangeListener(this, 3))
    }

    /**
     * 历史记录
     */
    fun bindHistoryView(textView: TextView, item: JSONObject?) {
        // A null item hides its slot instead of showing empty text.
        if (item != null) {
            textView.text = item.optString("city_name")
            textView.setOnClickListener(ArgClickListener(this, item, 0))
        } else {
            CommonUtils.setViewVisible(textView, false)
        }
    }

    /**
     * 处理城市选择事件
     * @param item 用户选择的城市
     */
    fun onCitySelected(item: JSONObject) {
        // 设置activity结果并关闭activity
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra("prov_id", item.optInt("prov_id"))
                .putExtra("prov_name", item.optString("prov_name"))
                .putExtra("city_id", item.optInt("city_id"))
                .putExtra("city_name", item.optString("city_name"))
        )

        // 将历史选择城市写入本地缓存
        var array = JSONArray();
        // The chosen city goes first, so on the next visit it fills textHistory1, which reads
        // index 0.
        array.put(item);
        // The old history is walked with the chosen city_id, a new counter and the new array,
        // which the collector is given to add entries to.
        CommonUtils.forEachObject(
            historyCities!!,
            HotCityCollector(IntRef(), item.optString("city_id"), array)
        )
        // Saved under the same key that onCreate reads its history from.
        CommonUtils.saveString(this, "select_city_histories", array.toString());
        // setResult is called before finish, so the caller receives the extras. optInt yields 0
        // for a missing id.
        finish()
    }
}
