// Stand-in for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// not available for Kotlin 2.x) generated from the layout of the same name: each property looks the
// view up by its id.
package kotlinx.android.synthetic.main.common_eval_sdk_activity_select_city

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkSlideBarView

/**
 * Both looked up anew each read; the plugin caches per Activity.
 */
val Activity.slideBarView: CommonEvalSdkSlideBarView get() = findViewById(R.id.slideBarView)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
