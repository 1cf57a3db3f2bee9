/*
 * Startup check written as a suspend function object. It reads the installed versionName, posts it
 * to the update endpoint and parses the response data into AppUpdateInfo. When an update exists,
 * it builds an AlertDialog, lets UpdateDialogAction add the actions, and shows it.
 */
package com.ralrevel.common_eval_sdk.startup

import androidx.appcompat.app.AlertDialog
import com.ralrevel.common_eval_sdk.album.UpdateDialogAction
import com.ralrevel.common_eval_sdk.http.DialogBuilder
import com.ralrevel.common_eval_sdk.http.await
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.ht_auction.help.AppUpdateHelper
import com.ralrevel.ht_auction.module.home.data.AppUpdateInfo
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks the server whether a newer app version exists and, if so, shows the update prompt whose
 * button starts the download through [AppUpdateHelper]. A forced update can't be dismissed.
 */
class AppUpdateCheckCoroutine(private val helper: AppUpdateHelper) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored; this form only delegates to the primary constructor.
     */
    constructor(helper: AppUpdateHelper, c: Continuation<*>?) : this(helper)

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = helper.activity
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        val model = createRequest("api/app/v1/common/checkAppUpdate", "app_type" to "android_ht_auction", "version" to version).post().await()
        // When trueStatus(false) is false, the check ends without a dialog.
        if (!model.trueStatus(false)) return
        // Malformed data is treated like having no update, instead of failing the coroutine.
        val info = try { Gson().fromJson(model.data, AppUpdateInfo::class.java) } catch (e: Exception) { null }
        // isFinishing is checked after the network wait, because the screen may have closed while
        // the request ran.
        if (info == null || !info.hasUpdate() || activity.isFinishing) return
        // A blank or missing title falls back to a fixed default title.
        val builder = AlertDialog.Builder(activity).setTitle(info.title?.ifBlank { null } ?: "发现新版本")
            .setMessage(info.desc).setCancelable(!info.isForceUpdate())
        UpdateDialogAction(info, helper).invoke(DialogBuilder(builder))
        builder.show()
    }
}
