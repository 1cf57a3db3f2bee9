// Stand-in for BRV's PageRefreshLayout (com.drake.brv, not served by any registry here), written from
// the project's callers: a SmartRefreshLayout that pages its list (index from 1), wraps its content in
// a StateLayout and feeds each loaded page to the RecyclerView's BindingAdapter.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.listener.OnBindViewHolderListener
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    /** The page to load next; [refresh] resets it to [startIndex], each added page moves it on. */
    var index = startIndex
    @JvmField var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    @JvmField var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    /** Whether the content is wrapped in a StateLayout for the empty, error and loading views. */
    @JvmField var stateEnabled = true
    var stateLayout: StateLayout? = null
        private set
    private var contentView: View? = null
    private var loaded = false

    /**
     * Loads the next page once an item within [preloadIndex] of the list's end is bound, as loading
     * does but without pulling the footer in (which would leave the content moved by its height).
     */
    @JvmField val onBindViewHolderListener = OnBindViewHolderListener { _, adapter, _, position ->
        if (mEnableLoadMore && !mFooterNoMoreData && state == RefreshState.None && loaded &&
            position >= adapter.itemCount - 1 - preloadIndex) post { if (state == RefreshState.None) setStateDirectLoading(true) }
    }

    init {
        setOnRefreshLoadMoreListener(this)
        setEnableLoadMore(true)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout { onRefresh = block; return this }
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout { onLoadMore = block; return this }

    override fun onFinishInflate() {
        // The first child that is neither header nor footer is the content; wrap it in a StateLayout.
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull {
            it !is com.scwang.smart.refresh.layout.api.RefreshComponent
        }
        contentView = content
        if (content != null && stateEnabled && content !is StateLayout) {
            val at = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(at)
            val state = StateLayout(context)
            state.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, at, params)
            stateLayout = state
        } else if (content is StateLayout) stateLayout = content
        stateLayout?.onRefresh { if (this@PageRefreshLayout.onRefresh != null) refresh() }
        super.onFinishInflate()
    }

    private fun recyclerView(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerView(view.getChildAt(it)) }
        else -> null
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        resetNoMoreData()
        onRefresh?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (onLoadMore ?: onRefresh)?.invoke(this)
    }

    /** Loads the first page again: shows loading while nothing is loaded yet, else refreshes in place. */
    fun refresh() {
        val state = stateLayout
        if (state != null && !loaded) {
            if (state.status == StateLayout.Status.LOADING) return // a first load is already running
            index = startIndex
            resetNoMoreData()
            state.showLoading(null, false, false)
            onRefresh?.invoke(this)
        } else onRefresh(this)
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading(tag, false, false)
        if (refresh) { index = startIndex; resetNoMoreData(); onRefresh?.invoke(this) }
    }

    /** Ends the running refresh or load; a first page that failed shows the error view. */
    @JvmOverloads
    fun showError(tag: Any? = null, refresh: Boolean = false) {
        if (refresh || index == startIndex && !loaded) stateLayout?.showError(tag)
        finish(false, true)
    }

    fun showEmpty() = showEmpty(null)
    fun showEmpty(tag: Any?) {
        stateLayout?.showEmpty(tag)
        loaded = false
        finish(true, false)
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        stateLayout?.showContent(tag)
        loaded = true
        finish(true, hasMore)
    }

    /** Finishes the refresh or load-more in progress; no more pages disables load-more's footer. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (isRefreshing || state.isHeader) finishRefresh(success)
        if (state.isFooter || isLoading) finishLoadMore(0, success, !hasMore)
        else setNoMoreData(!hasMore)
    }

    /**
     * Adds a loaded page: the first page replaces the adapter's models (empty shows the empty view),
     * later pages are appended; [hasMore] decides whether another page may be loaded.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter?,
        isEmpty: () -> Boolean,
        hasMore: BindingAdapter.() -> Boolean
    ) {
        val target = adapter ?: recyclerView(contentView)?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout without a BindingAdapter")
        if (index == startIndex) {
            target.models = data
            if (isEmpty()) { showEmpty(); return }
        } else target.addModels(data)
        if (onBindViewHolderListener !in target.onBindViewHolders) target.onBindViewHolders.add(onBindViewHolderListener)
        val more = target.hasMore()
        index += 1
        showContent(more)
    }

    fun addData(data: List<Any?>?, adapter: BindingAdapter? = null, hasMore: BindingAdapter.() -> Boolean = { true }) =
        addData(data, adapter, { data.isNullOrEmpty() }, hasMore)

    companion object {
        @JvmField var startIndex = 1
        @JvmField var preloadIndex = 3

        /** Java callers' form of addData with defaults (bit 2: adapter, bit 4: isEmpty, bit 8: hasMore). */
        @JvmStatic @JvmName("addData\$default")
        fun addDataDefault(
            layout: PageRefreshLayout, data: List<Any?>?, adapter: BindingAdapter?, isEmpty: (() -> Boolean)?,
            hasMore: (BindingAdapter.() -> Boolean)?, mask: Int, marker: Any?
        ) = layout.addData(
            data, if (mask and 2 != 0) null else adapter,
            if (mask and 4 != 0 || isEmpty == null) ({ data.isNullOrEmpty() }) else isEmpty,
            if (mask and 8 != 0 || hasMore == null) ({ true }) else hasMore
        )

        /** Java callers' form of showEmpty with its default tag. */
        @JvmStatic @JvmName("showEmpty\$default")
        fun showEmptyDefault(layout: PageRefreshLayout, tag: Any?, mask: Int, marker: Any?) =
            layout.showEmpty(if (mask and 1 != 0) null else tag)
    }
}
