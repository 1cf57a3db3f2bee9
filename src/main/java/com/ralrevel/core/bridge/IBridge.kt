/*
 * Declares how component bridges are registered, removed and looked up by string key, and exposes
 * the shared Context.
 */
package com.ralrevel.core.bridge

import android.content.Context
import com.ralrevel.common_eval_sdk.componentbridge.ComponentBridge

/** The registry of component bridges, by key, and the app context components share. */
interface IBridge {
    fun addComponentBridge(key: String, bridge: IComponentBridge)

    /** Registers a new [clazz] (made with its no-argument constructor) under [key], or its class name. */
    fun addComponentBridge(key: String?, clazz: Class<out IComponentBridge>) {
        // A null key falls back to the class's full name. Construction is reflective, so a class
        // with no no-argument constructor fails here at runtime.
        addComponentBridge(key ?: clazz.name, clazz.getDeclaredConstructor().newInstance())
    }

    fun removeComponentBridge(key: String)
    fun findComponentBridge(key: String): ComponentBridge
    fun getContext(): Context
}
