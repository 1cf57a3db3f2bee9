/*
 * Shows the certificate photos for an auction order. The order id arrives in the intent, and a
 * refresh callback on the state layout requests the certificate data in a lifecycle-bound
 * coroutine. The callback parses the response's list into VehicleLicensePhotos models for the
 * RecyclerView and switches the layout between content, empty and error states. The copy-link
 * button is shown only when the response carries a certificate URL. The RecyclerView adapter maps
 * the model class to a binder and uses a holder initializer and a bind callback.
 */
package com.ralrevel.ht_auction.module.auction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrevel.common_eval_sdk.databinding.ActivityVehicleLicensePhotoBinding
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.common_eval_sdk.auctionoffer.LicenseGroupFallbackBinder
import com.ralrevel.common_eval_sdk.auctionoffer.LicenseGroupItemBinder
import com.ralrevel.common_eval_sdk.auctionoffer.VehicleLicensePhotos
import com.ralrevel.common_eval_sdk.click.ActionClickListener
import com.ralrevel.common_eval_sdk.ext.logError
import com.ralrevel.common_eval_sdk.utils.showErrorToast
import com.ralrevel.ht_auction.utils.showToast
import com.ralrevel.ht_auction.data.BaseModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.huitong.yunhuipai.R
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * 车辆证件照
 */
class VehicleLicensePhotoActivity : AppCompatActivity(R.layout.activity_vehicle_license_photo) {
    private val binding by viewBinding(ActivityVehicleLicensePhotoBinding::bind)

    companion object {
        // A null auctionId reads back as the -1 default in onCreate, so the activity then shows a
        // toast and finishes.
        fun start(context: Context, auctionId: Long?) {
            context.startActivity(
                Intent(context, VehicleLicensePhotoActivity::class.java)
                    .putExtra("auction_id", auctionId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the value when the extra is missing, and the check below rejects it along with
        // zero and negative ids.
        val auctionId = intent.getLongExtra("auction_id", -1)
        if (auctionId <= 0) {
            showToast("拍卖场id不能为空")
            finish()
            return
        }
        binding.stateLayout.onRefresh {
            this@VehicleLicensePhotoActivity.lifecycleScope.launch {
                val httpParams = createRequest(
                    "api/app/v1/vehicle/getVehicleCertificate",
                    "auction_order_id" to auctionId
                )
                val model: BaseModel = httpParams.getModel()
                // On failure, trueStatus has already toasted the server message unless the code
                // was 9003, so only the error state remains to show.
                if (!model.trueStatus()) {
                    showError()
                    return@launch
                }
                // data is expected to be a JSON object whose list field holds the photo array. Any
                // parse failure is logged and yields null, which the check below shows as the
                // empty state rather than an error.
                val list = model.data?.let {
                    try {
                        val list = JSONObject(it).optString("list")
                        val type = ListTypeToken().type
                        return@let Gson().fromJson<List<VehicleLicensePhotos>>(list, type)
                    } catch (e: JSONException) {
                        logError(e, "Http")
                    } catch (e: Exception) {
                        logError(e, "Http")
                    }
                    return@let null
                }
                // A successful request with no photos, for example list "[]", ends in the empty
                // state.
                if (!list.isNullOrEmpty()) {
                    binding.recyclerView.bindingAdapter.models = list
                    showContent()
                    try {
                        // The URL is read from the same data a second time. An empty or missing
                        // vehicle_certificate_url hides the button, but the click listener is
                        // still set.
                        val url = JSONObject(model.data ?: "{}").optString("vehicle_certificate_url")
                        binding.tvCopyLink.visibility = if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
                        binding.tvCopyLink.setOnClickListener(
                            ActionClickListener(
                                url,
                                this@VehicleLicensePhotoActivity,
                                1
                            )
                        )
                    } catch (e: Exception) {
                        showErrorToast(e)
                    }
                } else {
                    showEmpty()
                }
            }
        }.showLoading()

        binding.recyclerView.setup {
            // register the item type, interfaces go to the interface pool
            if (Modifier.isInterface(VehicleLicensePhotos::class.java.modifiers)) {
                VehicleLicensePhotos::class.java.addInterfaceType(LicenseGroupItemBinder() as Any.(Int) -> Int)
            } else {
                typePool[VehicleLicensePhotos::class.java] = LicenseGroupFallbackBinder() as Any.(Int) -> Int
            }
            onCreate = PhotoListHolderInit(this@VehicleLicensePhotoActivity)
            onBind(PhotoListBinder)
        }
    }
}
