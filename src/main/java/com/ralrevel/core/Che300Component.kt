/*
 * Serves as the base for components that forward every bridge call (adding, removing and finding
 * component bridges, and getting the context) to one parent, which setParent sets once. Call
 * setParent before core or any forwarding method. Until then, core throws IllegalStateException
 * and the forwarding methods fail on the uninitialized lateinit property. Each instance puts
 * itself in a static map keyed by its class as it is built, so a later instance of the same class
 * replaces the earlier entry.
 */
package com.ralrevel.core

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.ralrevel.common_eval_sdk.bridge.BridgeRegistry
import com.ralrevel.common_eval_sdk.componentbridge.ComponentBridge
import com.ralrevel.core.bridge.IBridge
import com.ralrevel.core.bridge.IComponentBridge
import com.ralrevel.core.interfaces.IRouteTableRegistrar

@Keep
abstract class Che300Component : IBridge {
    private lateinit var parent: IBridge

    val core: BridgeRegistry
        get() {
            if (!::parent.isInitialized) {
                throw IllegalStateException("${javaClass.name}#parent 未正确初始化")
            }
            // The cast throws ClassCastException if the parent is an IBridge that is not a
            // BridgeRegistry.
            return parent as BridgeRegistry
        }

    fun setParent(parent: IBridge) {
        // A second call throws, so the parent cannot be swapped once components are wired.
        if (::parent.isInitialized) {
            throw IllegalStateException("${javaClass.name}#parent 已经初始化")
        }
        this.parent = parent
    }

    private val logTag: String
        get() = javaClass.simpleName

    open val routerTableRegistrar: IRouteTableRegistrar?
        get() = null

    override fun addComponentBridge(key: String, bridge: IComponentBridge) {
        parent.addComponentBridge(key, bridge)
    }

    override fun removeComponentBridge(key: String) {
        parent.removeComponentBridge(key)
    }

    override fun findComponentBridge(key: String): ComponentBridge {
        return parent.findComponentBridge(key)
    }

    override fun getContext(): Context {
        return parent.getContext()
    }

    open fun onCreate() {
        Log.i(logTag, "Component onCreate")
    }

    companion object {
        private val componentMap = HashMap<Class<out Che300Component>, Che300Component>()
    }

    override fun addComponentBridge(key: String?, clazz: Class<out IComponentBridge>) {
        super.addComponentBridge(key, clazz)
    }

    init {
        componentMap[this.javaClass] = this
    }
}
