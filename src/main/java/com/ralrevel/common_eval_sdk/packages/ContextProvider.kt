/*
 * Captures the application context when this content provider is created and registers the shared
 * ActivityLifecycle callbacks on it. Its data methods do nothing, returning null or -1. Other code
 * reads the context through getContext, which throws until onCreate has stored it.
 */
package com.ralrevel.common_eval_sdk.packages

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class ContextProvider : ContentProvider() {
    companion object {
        private var appContext: Context? = null
        /**
         * error() throws IllegalStateException with this message while appContext is still null.
         */
        @JvmName("getContext\$sdk_release") fun getContext(): Context {
            return appContext ?: error("EDJSdk 初始化错误，Context为null")
        }
    }
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun onCreate(): Boolean {
        appContext = context?.applicationContext
        // The cast throws if the provider had no context, since appContext would be null.
        return (appContext as Application).run {
            registerActivityLifecycleCallbacks(ActivityLifecycle.getInstance())
            false
        }
    }

    override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?
    ): Int {
        return -1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
