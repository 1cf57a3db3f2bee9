/*
 * Runs a screen that edits the home-visit time window of one evaluation order, whose id arrives as
 * the "eval_id" intent extra. onCreate checks the id and calls getInfo, which loads the current
 * contact, address and visit dates with a signed GET and hands them to setInfo. setInfo fills the
 * views and wires two date pickers and a submit button. Submit checks the dates and sends them
 * back with a signed POST. Both requests share one loading dialog and the same flow pipeline, and
 * the activity finishes only when the update succeeds.
 */
package com.ralrevel.common_eval_sdk.packages.list

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.base.BaseActivity
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog
import com.ralrevel.common_eval_sdk.json.toJSONObject
import com.ralrevel.common_eval_sdk.model.AppointmentBean
import com.ralrevel.common_eval_sdk.model.BaseModel
import com.ralrevel.common_eval_sdk.coroutine.ApiClient
import com.ralrevel.common_eval_sdk.picker.TimeSelectUtil
import com.ralrevel.common_eval_sdk.scope.launchInScope
import com.ralrevel.common_eval_sdk.util.CommonUtils
import com.ralrevel.ht_auction.ui.DrawableTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.Call
import retrofit2.await
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SDKAppointmentActivity : BaseActivity() {
    /**
     * Created in onCreate before getInfo runs; both request flows show and dismiss this same
     * dialog.
     */
    lateinit var loading: LoadingDialog

    /**
     * Set from the intent in onCreate and sent with both the load request and the update request.
     */
    var eval_id = ""

    /**
     * One pattern formats the picked dates and parses them back on submit, so start and end are
     * compared only after both are read from view text in this format.
     */
    val format by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_eval_sdk_activity_appointment)
        CommonUtils.setTitle(this, "预约上门")
        loading = LoadingDialog(this)
        // The also call stores the extra into the field before the blank test, so a missing extra
        // becomes "" and the screen closes without any request.
        if ((intent.getStringExtra("eval_id") ?: "").also { eval_id = it }.isBlank()) {
            CommonUtils.showToast(this, "订单id为空")
            finish()
            return
        }
        getInfo(eval_id)
    }
    private fun getInfo(eval_id: String) {
        // The block starts only once the lifecycle is at least CREATED and is cancelled with
        // lifecycleScope.
        lifecycleScope.launchWhenCreated {
            val params = HashMap<String, Any>()
            val headers = HashMap<String, String>()
            // Setup must run before buildUrl, signParams and addHeaders; params are signed only
            // after eval_id is put in.
            ApiClient.ensureInit()
            params["eval_id"] = eval_id
            val url = ApiClient.buildUrl("api/app/v1/loan/getToBeCollectEvalOrderInfo")
            val signedParams = ApiClient.signParams(params)
            ApiClient.addHeaders(headers)
            // The request is awaited inside the flow, so the loading dialog from onStart appears
            // while it runs, the IO dispatcher covers the network call, and failures reach catch.
            val request = ApiClient.service.get(url, signedParams, headers) as Call<String?>
            // Each flowOn affects only the stages above it not already placed: the await runs on
            // IO, while onStart and onCompletion run on Main. map, filter and collect run in the
            // collecting coroutine.
            flow { emit(request.await()) }
                .flowOn(Dispatchers.IO)
                .onStart { loading.show() }
                .onCompletion {
                    loading.dismiss()
                }
                .flowOn(Dispatchers.Main)
                .map {
                    // A null body becomes "" before it is wrapped, so BaseModel always gets a
                    // string.
                    BaseModel(it ?: "")
                }
                // only successful responses go on; failures show the server message
                .filter {
                    it.isStatus.also { s ->
                        if (!s) CommonUtils.showToast(this@SDKAppointmentActivity, it.msg)
                    }
                }
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // Each field is read with optString, so a missing key yields an empty string
                    // rather than an error.
                    val obj = toJSONObject(it.data)
                    val bean = AppointmentBean().apply {
                        prov_name = obj.optString("prov_name")
                        city_name = obj.optString("city_name")
                        dist_name = obj.optString("dist_name")
                        concat_person_name = obj.optString("concat_person_name")
                        concat_person_phone = obj.optString("concat_person_phone")
                        address = obj.optString("address")
                        visit_date = obj.optString("visit_date")?:""
                        visit_date_end = obj.optString("visit_date_end")?:""
                    }
                    setInfo(bean)
                }
        }
    }

    /**
     * Reads the window attributes, changes alpha (0 is fully transparent, 1 is opaque) and assigns
     * them back, because the window applies changes only when the attributes are set again.
     */
    @Suppress("DEPRECATION")
    fun setBackgroundAlpha(activity: Activity, alpha: Float) {
        val layoutParams = activity.window.attributes
        layoutParams.alpha = alpha
        activity.window.attributes = layoutParams
    }
    fun setInfo(bean: AppointmentBean) {
        findViewById<DrawableTextView>(R.id.tv_date).let {
            it.text = bean.visit_date
        }
        findViewById<DrawableTextView>(R.id.tv_date_end).let {
            it.text = bean.visit_date_end
        }
        findViewById<TextView>(R.id.tv_name).let {
            it.text = bean.concat_person_name
        }
        findViewById<TextView>(R.id.tv_phone).let {
            it.text = bean.concat_person_phone
        }
        findViewById<TextView>(R.id.tv_address).let {
            // The four parts are joined with single spaces, for example "P C D 12 Road" from
            // province P, city C, district D and address "12 Road".
            it.text = bean.prov_name+" "+bean.city_name+" "+bean.dist_name+" "+bean.address
        }
        CommonUtils.setOnClick(findViewById<DrawableTextView>(R.id.tv_date)){
            TimeSelectUtil.showPickTime(this,{picker ->
                val currentTime = findViewById<DrawableTextView>(R.id.tv_date).text.toString()
                val calendar = Calendar.getInstance()
                // Calendar months start at zero, so month 11 with day 31 is 31 December 2050, the
                // latest date the picker allows.
                calendar[2050, 11] = 31
                picker.withDate(calendar.time)
                // Date.year counts from 1900, so adding 1900 gives the current calendar year as
                // the first selectable year.
                picker.startYear = Date().year + 1900
                picker.setSelectedDate(Date())
            }){date,_ ->
                findViewById<DrawableTextView>(R.id.tv_date).text = format.format(date)
            }
        }
        CommonUtils.setOnClick(findViewById<DrawableTextView>(R.id.tv_date_end)){
            TimeSelectUtil.showPickTime(this,{picker ->
                val currentTime = findViewById<DrawableTextView>(R.id.tv_date_end).text.toString()
                val calendar = Calendar.getInstance()
                calendar[2050, 11] = 31
                picker.withDate(calendar.time)
                picker.startYear = Date().year + 1900
                picker.setSelectedDate(Date())
            }){date,_ ->
                findViewById<DrawableTextView>(R.id.tv_date_end).text = format.format(date)
            }
        }
        CommonUtils.setOnClick(findViewById<TextView>(R.id.tv_submit)){
            val start = findViewById<DrawableTextView>(R.id.tv_date).text.toString()
            val end = findViewById<DrawableTextView>(R.id.tv_date_end).text.toString()
            // Submit goes on only when both date views hold text. A date taken from the server is
            // shown unchanged, so it must already match the pattern to be parsed here.
            if(!start.isNullOrBlank()&&!end.isNullOrBlank()){
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                val currentDate = calendar.time
                val startDate = format.parse(start) ?: Date()
                val endDate = format.parse(end) ?: Date()
                if(start.isBlank()||end.isBlank()){
                    CommonUtils.showToast(this, "请填写上门日期")
                    return@setOnClick Unit
                }
                // Equal times are rejected too: a start and end both at 2024/03/05 10:00 show the
                // toast.
                if(endDate <= startDate){
                    CommonUtils.showToast(this, "结束日期不能小于开始日期")
                    return@setOnClick Unit
                }
                launchInScope {
                    val params = HashMap<String, Any>()
                    val headers = HashMap<String, String>()
                    ApiClient.ensureInit()
                    params["eval_id"] = eval_id
                    // The dates are sent as the text shown in the views, not as the parsed Date
                    // values.
                    params["visit_date"] = start
                    params["visit_date_end"] = end
                    val url = ApiClient.buildUrl("api/app/v2/loan/updateVisitDate")
                    val signedParams = ApiClient.signParams(params)
                    ApiClient.addHeaders(headers)
                    val request = ApiClient.service.post(url, signedParams, headers) as Call<String?>
                    flow { emit(request.await()) }
                        .flowOn(Dispatchers.IO)
                        .onStart { loading.show() }
                        .onCompletion {
                            loading.dismiss()
                        }
                        .flowOn(Dispatchers.Main)
                        .map {
                            BaseModel(it ?: "")
                        }
                        .catch {
                            it.printStackTrace()
                        }
                        .collect {
                            val status = it.isStatus
                            CommonUtils.showToast(this@SDKAppointmentActivity, it.msg)
                            if (status) finish()
                        }
                }
            }else{
                CommonUtils.showToast(this, "请填写上门日期")
                return@setOnClick Unit
            }


        }

    }
}
