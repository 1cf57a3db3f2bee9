/*
 * Initializes Toasty when the process creates this provider, using the application context. Every
 * data call (query, getType, insert, delete, update) returns null or -1 and serves no data.
 */
package com.pelvivia.toasty

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.ralrevel.common_eval_sdk.toast.Toasty

class ToastyInitializeProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The !! throws if no context is attached, and the cast fails unless the application
        // context is an Application.
        Toasty.initialize(context!!.applicationContext as Application, null, 14)
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * Delete and update report -1 instead of a row count.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return -1
    }
}
