/*
 * Keeps a map from key to IComponentBridge behind the IBridge interface. Bridges are registered
 * under unique keys, looked up wrapped in a ComponentBridgeProxy, and removed with a log line. One
 * shared registry is created in Holder and exposed again through Companion.instance, so callers
 * using either field see the same map. Access to the map is not synchronized; only getContext
 * takes a lock, on ContextGetter.lock.
 */
package com.ralrevel.common_eval_sdk.bridge;

import android.content.Context;
import android.util.Log;

import com.ralrevel.common_eval_sdk.component.ComponentBridgeProxy;
import com.ralrevel.common_eval_sdk.text.ConcatPair;
import com.ralrevel.basic_utils.ContextGetter;
import com.ralrevel.core.bridge.IBridge;
import com.ralrevel.core.bridge.IComponentBridge;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeRegistry implements IBridge {

    /**
     * Holds at most one bridge per key, because addComponentBridge(String, IComponentBridge)
     * refuses a key that is already present.
     */
    public final HashMap<String, IComponentBridge> bridges;

    public BridgeRegistry() {
        new HashMap();
        this.bridges = new HashMap();
        new HashSet();
    }

    @Override // com.ralrevel.core.bridge.IBridge
    public void addComponentBridge(String str, Class<? extends IComponentBridge> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "clazz");
        // Only the class is null-checked here, not the key; the work is delegated to the
        // interface's default implementation in IBridge.DefaultImpls.
        IBridge.DefaultImpls.addComponentBridge(this, str, cls);
    }

    @Override // com.ralrevel.core.bridge.IBridge
    public ComponentBridgeProxy findComponentBridge(String str) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        // A missing key yields null rather than an exception. A found bridge is wrapped in a new
        // ComponentBridgeProxy on each call, so two lookups return different proxy objects around
        // the same bridge.
        IComponentBridge iComponentBridge = this.bridges.get(str);
        ComponentBridgeProxy proxy = null;
        if (iComponentBridge != null) {
            proxy = new ComponentBridgeProxy(iComponentBridge);
        }
        return proxy;
    }

    @Override // com.ralrevel.core.bridge.IBridge
    public Context getContext() {
        Context context;
        // Prefers the context held in ContextGetter.contextRef. If that reference is absent or has
        // been cleared, it falls back to ContextGetter.context, and it throws
        // IllegalStateException only when both are null.
        synchronized (ContextGetter.lock) {
            Reference reference = ContextGetter.contextRef;
            if (reference == null || (context = (Context) reference.get()) == null) {
                context = ContextGetter.context;
                if (context == null) {
                    throw new IllegalStateException("ContextGetter context == null".toString());
                }
            }
        }
        return context;
    }

    @Override // com.ralrevel.core.bridge.IBridge
    public void removeComponentBridge(String str) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        // Removing an absent key is not an error: the log then shows null, otherwise it shows the
        // removed bridge.
        Log.i("Che300Core", "removeComponentBridge: " + this.bridges.remove(str));
    }

    @Override // com.ralrevel.core.bridge.IBridge
    public void addComponentBridge(String str, IComponentBridge iComponentBridge) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        Intrinsics.checkParameterIsNotNull(iComponentBridge, "bridge");
        // A duplicate key is rejected with an IllegalArgumentException whose message starts with
        // the key, so an existing bridge is never silently replaced. Call removeComponentBridge
        // first to re-register under the same key.
        if (this.bridges.containsKey(str)) {
            throw new IllegalArgumentException(ConcatPair.concat(str, " ComponentBridge 已存在"));
        }
        this.bridges.put(str, iComponentBridge);
        Log.i("Che300Core", "addComponentBridge key: " + str + " = " + iComponentBridge);
    }

    public static final class Holder {
        public static final Holder NONE = null;
        /**
         * Built when Holder is first initialized, including through Companion.instance, and never
         * replaced afterwards.
         */
        public static final BridgeRegistry INSTANCE = new BridgeRegistry();
    }

    /** The same single registry under the name the web screen uses. */
    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final BridgeRegistry instance = Holder.INSTANCE;
    }
}
