/*
 * Adds no behaviour of its own. It wraps an IComponentBridge through the parent constructor, so
 * handle and execute reach the wrapped bridge.
 */
package com.ralrevel.common_eval_sdk.component;

import com.ralrevel.common_eval_sdk.componentbridge.ComponentBridge;
import com.ralrevel.core.bridge.IComponentBridge;

/** The bridge a lookup in the registry hands back. */
public final class ComponentBridgeProxy extends ComponentBridge {
    public ComponentBridgeProxy(IComponentBridge bridge) {
        super(bridge);
    }
}
