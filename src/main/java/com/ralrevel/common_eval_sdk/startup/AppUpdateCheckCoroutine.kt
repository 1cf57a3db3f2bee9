package com.ralrevel.common_eval_sdk.startup

import androidx.appcompat.app.AlertDialog
import com.ralrevel.common_eval_sdk.album.ForceUpdateAlert
import com.ralrevel.common_eval_sdk.album.UpdateDialogAction
import com.ralrevel.common_eval_sdk.http.DialogBuilder
import com.ralrevel.common_eval_sdk.http.createRequest
import com.ralrevel.common_eval_sdk.http.fromJson
import com.ralrevel.common_eval_sdk.http.getModel
import com.ralrevel.ht_auction.help.AppUpdateHelper
import com.ralrevel.ht_auction.module.home.data.AppUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Asks the server for a newer version and, when there is one, offers it (a forced one cannot be skipped). */
class AppUpdateCheckCoroutine(private val helper: AppUpdateHelper, c: Continuation<*>?) : SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val activity = helper.activity
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        val model = createRequest("api/app/v1/common/checkAppUpdate", "app_type" to "android_ht_auction", "version" to version).getModel()
        if (!model.status) return
        val info = model.data?.fromJson<AppUpdateInfo>() ?: return
        if (!info.hasUpdate() || activity.isFinishing) return
        val builder = AlertDialog.Builder(activity).setTitle(info.title ?: "发现新版本").setMessage(info.desc)
        ForceUpdateAlert(info, UpdateDialogAction(info, helper)).invoke(DialogBuilder(builder))
        builder.show()
    }
}
