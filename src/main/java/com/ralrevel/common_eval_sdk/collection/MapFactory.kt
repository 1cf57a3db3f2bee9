/*
 * Declares one factory method whose map comes back typed only as Any, so callers must cast it to
 * the map type they expect.
 */
package com.ralrevel.common_eval_sdk.collection

/** Makes the map a cache or registry keeps its entries in. */
interface MapFactory {
    fun createMap(): Any
}
