// Stand-in for the view accessors that the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// not available for Kotlin 2.x) generated from the layout of the same name: each property looks the
// view up by its id.
package kotlinx.android.synthetic.main.common_eval_sdk_activity_search_list

import android.app.Activity
import android.widget.EditText
import com.huitong.yunhuipai.R

/**
 * Looked up each read, unlike the plugin's cache.
 */
val Activity.edit_search: EditText get() = findViewById(R.id.edit_search)
