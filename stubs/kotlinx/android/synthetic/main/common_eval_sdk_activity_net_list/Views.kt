// Stand-in for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// not available for Kotlin 2.x) generated from the layout of the same name: each property looks the
// view up by its id.
package kotlinx.android.synthetic.main.common_eval_sdk_activity_net_list

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.huitong.yunhuipai.R

/**
 * Looked up anew each read; the plugin caches per Activity.
 */
val Activity.et_search: EditText get() = findViewById(R.id.et_search)
val Activity.iv_del: ImageView get() = findViewById(R.id.iv_del)
val Activity.tv_right: TextView get() = findViewById(R.id.tv_right)
