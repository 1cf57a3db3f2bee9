// Stand-in for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// not available for Kotlin 2.x) generated from the layout of the same name: each property looks the
// view up by its id.
package kotlinx.android.synthetic.main.common_eval_sdk_select_city_header_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.huitong.yunhuipai.R

val View.textLocation: TextView get() = findViewById(R.id.textLocation)
val View.viewLocationTitle: TextView get() = findViewById(R.id.viewLocationTitle)
val View.viewLocationLayout: FrameLayout get() = findViewById(R.id.viewLocationLayout)
val View.viewHistoryTitle: TextView get() = findViewById(R.id.viewHistoryTitle)
val View.viewHistoryLayout: LinearLayout get() = findViewById(R.id.viewHistoryLayout)
val View.textHistory1: TextView get() = findViewById(R.id.textHistory1)
val View.textHistory2: TextView get() = findViewById(R.id.textHistory2)
val View.textHistory3: TextView get() = findViewById(R.id.textHistory3)
