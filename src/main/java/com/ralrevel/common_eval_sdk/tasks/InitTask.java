/*
 * Runnable wrapper that lets a startup component class be posted to a thread or handler and then
 * initialized there through StartupHelper.
 */
package com.ralrevel.common_eval_sdk.tasks;

import com.ralrevel.common_eval_sdk.startup.StartupHelper;

/**
 * Runs one startup component (e.g. SDKInitializer) through StartupHelper, on the thread it is posted to.
 */
public final class InitTask implements Runnable {
    public final Class<?> component;

    public InitTask(Class<?> component, int flags) {
        this.component = component;
    }

    @Override
    public void run() {
        StartupHelper.initializeComponent(component);
    }
}
