/*
 * Wraps one IComponentBridge and forwards to it. execute is only another name for handle, so both
 * run the wrapped bridge's handle once.
 */
package com.ralrevel.common_eval_sdk.componentbridge;

import com.ralrevel.core.bridge.IComponentBridge;

/** A registered component bridge, as the SDK finds it: runs its action. */
public class ComponentBridge {
    private final IComponentBridge bridge;

    public ComponentBridge(IComponentBridge bridge) {
        this.bridge = bridge;
    }

    public void handle() { bridge.handle(); }
    public void execute() { handle(); }
}
