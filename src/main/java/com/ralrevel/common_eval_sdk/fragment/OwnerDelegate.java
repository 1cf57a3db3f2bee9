/*
 * Provides a Lifecycle, a SavedStateRegistry and a ViewModelStore for one owner; the store is
 * supplied from outside and the other two are created lazily on first access. Both lazy objects
 * are built together and bound to this delegate, so they exist from the first getter call on.
 */
package com.ralrevel.common_eval_sdk.fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;


public final class OwnerDelegate implements SavedStateRegistryOwner, ViewModelStoreOwner {
    public LifecycleRegistry lifecycleRegistry = null;
    public androidx.savedstate.SavedStateRegistryController savedStateController = null;
    public final ViewModelStore viewModelStore;

    public OwnerDelegate(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    /**
     * Creates both objects only while lifecycleRegistry is still null, so later calls do nothing.
     */
    public final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            this.savedStateController = androidx.savedstate.SavedStateRegistryController.create(this);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.getSavedStateRegistry();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }

    /**
     * Does not initialize lazily; call ensureInitialized or any getter first, because
     * lifecycleRegistry is null until then.
     */
    public final void handleLifecycleEvent(Lifecycle.Event event) {
        this.lifecycleRegistry.handleLifecycleEvent(event);
    }
}
