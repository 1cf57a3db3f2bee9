// Stand-in for StateLayout (com.drake.statelayout, not served by any registry here), written from the
// project's callers: switches between its content child and built-in empty, error and loading views.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

open class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Status { LOADING, EMPTY, ERROR, CONTENT }

    var status = Status.CONTENT
        private set
    /** Runs when loading is shown with refresh, and when the error or empty view is tapped. */
    @JvmField var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    @JvmField var onEmpty: (View.(tag: Any?) -> Unit)? = null
    @JvmField var onError: (View.(tag: Any?) -> Unit)? = null
    @JvmField var onLoading: (View.(tag: Any?) -> Unit)? = null
    @JvmField var onContent: (View.(tag: Any?) -> Unit)? = null
    private val stateViews = HashMap<Status, View>()

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout { onRefresh = block; return this }
    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout { onEmpty = block; return this }
    fun onError(block: View.(tag: Any?) -> Unit): StateLayout { onError = block; return this }
    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout { onLoading = block; return this }
    fun onContent(block: View.(tag: Any?) -> Unit): StateLayout { onContent = block; return this }

    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }
    @JvmOverloads fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)
    @JvmOverloads fun showError(tag: Any? = null) = show(Status.ERROR, tag)
    @JvmOverloads fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    /** Tapping the error or empty view reloads. */
    fun refresh() = showLoading(null, false, true)

    private fun contentViews() = (0 until childCount).map { getChildAt(it) }.filter { it !in stateViews.values }

    private fun stateView(status: Status, tag: Any?): View = stateViews.getOrPut(status) {
        val layout = when (status) { Status.EMPTY -> StateConfig.emptyLayout; Status.ERROR -> StateConfig.errorLayout; else -> StateConfig.loadingLayout }
        if (layout != View.NO_ID) return@getOrPut View.inflate(context, layout, null).also { v ->
            addView(v, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            StateConfig.retryIds.forEach { id -> v.findViewById<View>(id)?.setOnClickListener { refresh() } }
        }
        // With no layout configured, this stub builds a bare ProgressBar or a centred TextView
        // that retries on tap. The real StateLayout offers no built-in state views and throws
        // Resources.NotFoundException when a state's layout is unset.
        val view: View = if (status == Status.LOADING) ProgressBar(context) else TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
            setOnClickListener { refresh() }
        }
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        view
    }.also { v ->
        if (v is TextView) v.text = (tag as? CharSequence) ?: if (status == Status.EMPTY) "暂无数据" else "加载失败，点击重试"
    }

    private fun show(status: Status, tag: Any?) {
        this.status = status
        if (status == Status.CONTENT) {
            stateViews.values.forEach { it.visibility = View.GONE }
            contentViews().forEach { it.visibility = View.VISIBLE; onContent?.invoke(it, tag) }
            return
        }
        val view = stateView(status, tag)
        contentViews().forEach { it.visibility = View.GONE }
        stateViews.forEach { (s, v) -> v.visibility = if (s == status) View.VISIBLE else View.GONE }
        when (status) {
            Status.EMPTY -> (onEmpty ?: StateConfig.onEmpty)?.invoke(view, tag)
            Status.ERROR -> (onError ?: StateConfig.onError)?.invoke(view, tag)
            else -> (onLoading ?: StateConfig.onLoading)?.invoke(view, tag)
        }
    }
}

/** The app-wide layouts of the empty, error and loading states, the ids that retry, and their binders. */
object StateConfig {
    @JvmField var emptyLayout = View.NO_ID
    @JvmField var errorLayout = View.NO_ID
    @JvmField var loadingLayout = View.NO_ID
    @JvmField var retryIds = IntArray(0)
    @JvmField var onEmpty: (View.(tag: Any?) -> Unit)? = null
    @JvmField var onError: (View.(tag: Any?) -> Unit)? = null
    @JvmField var onLoading: (View.(tag: Any?) -> Unit)? = null
}
