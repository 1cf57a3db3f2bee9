// Stand-in for BRV's BindingAdapter (com.drake.brv, not served by any registry here), written from
// the project's callers: each model is bound to the item layout its class is registered for.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.listener.OnBindViewHolderListener

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    var rv: RecyclerView? = null

    /** Model class -> layout id resolver (receiver: the model, argument: its position). */
    @JvmField val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    /** Same for interfaces and super classes, matched with isInstance. */
    @JvmField val interfacePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    @JvmField var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    @JvmField var onBind: (BindingViewHolder.() -> Unit)? = null
    @JvmField var onClick: (BindingViewHolder.(viewId: Int) -> Unit)? = null
    @JvmField var onLongClick: (BindingViewHolder.(viewId: Int) -> Unit)? = null
    /** View id -> (its own handler or null for [onClick], whether it skips the throttle). */
    @JvmField val clickListeners = HashMap<Int, Pair<(BindingViewHolder.(Int) -> Unit)?, Boolean>>()
    @JvmField val longClickListeners = HashMap<Int, (BindingViewHolder.(Int) -> Unit)?>()
    @JvmField val onBindViewHolders = ArrayList<OnBindViewHolderListener>()
    /** Clicks on one view closer together than this are dropped. */
    @JvmField var throttleMillis = 500L

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }
    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = Pair(block, false)
        onClick = block
    }
    fun onFastClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = Pair(block, true)
        onClick = block
    }
    fun onLongClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
        onLongClick = block
    }

    inline fun <reified M> addType(layout: Int) {
        if (M::class.java.isInterface) interfacePool[M::class.java] = { layout }
        else typePool[M::class.java] = { layout }
    }
    fun Class<*>.addInterfaceType(block: Any.(Int) -> Int) { interfacePool[this] = block }

    private var _models: MutableList<Any?>? = null
    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = toMutable(value)
            notifyDataSetChanged()
        }
    val mutable: MutableList<Any?>
        get() = _models ?: ArrayList<Any?>().also { _models = it }
    val modelCount: Int get() = _models?.size ?: 0

    @JvmOverloads
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    /** Replaces the models and notifies only what DiffUtil finds changed (items compared by equals). */
    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean, commitCallback: Runnable?) {
        val old = _models?.toList() ?: emptyList()
        val new = newModels ?: emptyList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o] == new[n]
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == new[n]
        }, detectMoves)
        _models = toMutable(newModels)
        diff.dispatchUpdatesTo(this)
        commitCallback?.run()
    }
    fun setDifferModels(newModels: List<Any?>?) = setDifferModels(newModels, true, null)

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _models!![position] as M
    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = _models?.getOrNull(position) as? M

    private fun toMutable(list: List<Any?>?): MutableList<Any?>? = when (list) {
        null -> null
        is ArrayList<*> -> @Suppress("UNCHECKED_CAST") (list as ArrayList<Any?>)
        else -> ArrayList(list)
    }

    /**
     * Counts only the models, while BRV's adapter also counts its headers and footers, which this
     * stub does not support.
     */
    override fun getItemCount() = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = _models?.get(position) ?: return 0
        val type = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchPropertyException("Please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
        return type.invoke(model, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { rv = recyclerView }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        onCreate?.invoke(holder, viewType)
        for ((id, pair) in clickListeners) {
            val view = holder.itemView.findViewById<View>(id) ?: continue
            var last = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (!pair.second && now - last < throttleMillis) return@setOnClickListener
                last = now
                (pair.first ?: onClick)?.invoke(holder, id)
            }
        }
        for ((id, block) in longClickListeners) {
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener {
                (block ?: onLongClick)?.invoke(holder, id); true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_models?.get(position))
        val recycler = rv
        if (recycler != null) for (l in onBindViewHolders) l.onBindViewHolder(recycler, this, holder, position)
        onBind?.invoke(holder)
    }

    companion object {
        /** Java callers' form of setDifferModels with defaults (bit 1: detectMoves, bit 2: commitCallback). */
        @JvmStatic @JvmName("setDifferModels\$default")
        fun setDifferModelsDefault(adapter: BindingAdapter, newModels: List<Any?>?, detectMoves: Boolean, commitCallback: Runnable?, mask: Int, marker: Any?) =
            adapter.setDifferModels(newModels, if (mask and 2 != 0) true else detectMoves, if (mask and 4 != 0) null else commitCallback)
    }

    class NoSuchPropertyException(message: String) : RuntimeException(message)

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField var _data: Any? = null
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        val modelPosition: Int get() = layoutPosition

        /**
         * Only stores the model, unlike BRV, whose holder also sets the model as a data-binding
         * variable on the item's binding. Nothing is bound to the item views here, so filling them
         * is left to onBind.
         */
        internal fun bind(model: Any?) { _data = model }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M
        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M
        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
