// Stand-in for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// not available for Kotlin 2.x) generated from the layout of the same name: each property looks the
// view up by its id.
package kotlinx.android.synthetic.main.common_eval_sdk_activity_baseinfo

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkFormView
import com.ralrevel.common_eval_sdk.weight.VehicleLicenseView

/**
 * Each property calls findViewById on every read, where the plugin's accessors cache views per
 * Activity, so repeated reads repeat the lookup.
 */
val Activity.form_vin: CommonEvalSdkFormView get() = findViewById(R.id.form_vin)
val Activity.form_car: CommonEvalSdkFormView get() = findViewById(R.id.form_car)
val Activity.form_car_type: CommonEvalSdkFormView get() = findViewById(R.id.form_car_type)
val Activity.form_city: CommonEvalSdkFormView get() = findViewById(R.id.form_city)
val Activity.tv_vehicle_car: TextView get() = findViewById(R.id.tv_vehicle_car)
val Activity.tv_vehicle_busi: TextView get() = findViewById(R.id.tv_vehicle_busi)
val Activity.tv_vin_tip: TextView get() = findViewById(R.id.tv_vin_tip)
val Activity.vehicle_license: VehicleLicenseView get() = findViewById(R.id.vehicle_license)
val Activity.checkbox: CheckBox get() = findViewById(R.id.checkbox)
val Activity.btn_next: TextView get() = findViewById(R.id.btn_next)
val Activity.ll_vehicle_type: LinearLayout get() = findViewById(R.id.ll_vehicle_type)
