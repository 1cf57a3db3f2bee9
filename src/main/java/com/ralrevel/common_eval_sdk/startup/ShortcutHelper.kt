package com.ralrevel.common_eval_sdk.startup

import android.content.Context
import android.content.Intent
import android.widget.RadioGroup
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.ralrevel.ht_auction.module.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Launcher shortcuts that open a tab of the main screen (the tab id travels as the extra "tab_id"). */
object ShortcutHelper {
    @JvmField val ioContext: CoroutineContext = Dispatchers.IO

    fun createShortcut(context: Context, id: String, tabId: Int, icon: Int, label: Int): ShortcutInfoCompat =
        ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(context.getString(label))
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntent(Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("tab_id", tabId))
            .build()

    /** Checks the tab a shortcut intent asks for; false when the intent came from no shortcut. */
    fun handleIntent(tabs: RadioGroup, intent: Intent?): Boolean {
        val tab = intent?.getIntExtra("tab_id", 0) ?: 0
        if (tab == 0) return false
        intent?.removeExtra("tab_id")
        tabs.check(tab)
        return true
    }
}

/** Publishes the shortcuts as the app's dynamic shortcuts. */
class ShortcutCoroutine(private val context: Context, private val shortcuts: List<ShortcutInfoCompat>, c: Continuation<*>?) : SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }
}
