/*
 * Because this is a fun interface, any lambda that takes no arguments can serve as a bridge.
 */
package com.ralrevel.core.bridge

/** What a component offers the others under a key (e.g. the host's "HostBridge"): an action. */
fun interface IComponentBridge {
    fun handle()
}
