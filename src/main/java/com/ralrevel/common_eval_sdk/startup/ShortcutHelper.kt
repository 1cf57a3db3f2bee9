/*
 * Builds launcher shortcuts that reopen MainActivity on a chosen bottom tab and reads them back at
 * launch. createShortcut stores the shortcut id, the tab's view id and an "index" string as
 * extras. handleIntent checks that tab and reports the use. ShortcutCoroutine publishes a built
 * list.
 */
package com.ralrevel.common_eval_sdk.startup

import android.content.Context
import android.content.Intent
import android.widget.RadioGroup
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.huitong.yunhuipai.R
import com.ralrevel.ht_auction.help.ShortcutsHelper
import com.ralrevel.ht_auction.module.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Launcher shortcuts of the main screen: each opens MainActivity on one bottom tab.
 */
object ShortcutHelper {
    private const val EXTRA_ID = "shortcut_id"
    private const val EXTRA_TAB = "shortcut_tab"

    /** Shortcuts are published off the main thread. */
    @JvmField
    val ioContext: CoroutineContext = Dispatchers.IO

    /**
     * The intent carries the tab twice, as the RadioButton id for handleIntent and as a string
     * index for MainActivity; both must name the same tab.
     */
    fun createShortcut(context: Context, id: String, tabId: Int, icon: Int, label: Int): ShortcutInfoCompat {
        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra(EXTRA_ID, id).putExtra(EXTRA_TAB, tabId).putExtra("index", tabIndex(tabId))
        return ShortcutInfoCompat.Builder(context, id).setShortLabel(context.getString(label))
            .setIcon(IconCompat.createWithResource(context, icon)).setIntent(intent).build()
    }

    /** The "index" extra that MainActivity.selectTabFromIntent reads for a bottom tab. */
    private fun tabIndex(tabId: Int): String = when (tabId) {
        // Any id not listed, the first tab included, maps to "0"; a new tab needs its own branch
        // here.
        R.id.tab_after_loan -> "1"
        R.id.tab_message -> "2"
        R.id.tab_mine -> "3"
        else -> "0"
    }

    /**
     * Checks the tab a shortcut intent names and reports the shortcut as used; false when the
     * intent came from no shortcut.
     */
    fun handleIntent(bottomBars: RadioGroup, intent: Intent?): Boolean {
        // An intent without the id extra did not come from a shortcut and is left alone.
        val id = intent?.getStringExtra(EXTRA_ID) ?: return false
        val tab = intent.getIntExtra(EXTRA_TAB, -1)
        // -1 is the default when the tab extra is missing; in that case no tab is checked.
        if (tab == -1) return false
        // check fires any checked-change listener set on the group.
        bottomBars.check(tab)
        ShortcutsHelper.reportShortcutUsed(bottomBars.context.applicationContext, id)
        return true
    }
}

/** Publishes the main screen's shortcuts as the app's dynamic shortcuts and enables them. */
class ShortcutCoroutine(private val context: Context, private val shortcuts: List<ShortcutInfoCompat>) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is ignored; this form only delegates to the primary constructor.
     */
    constructor(context: Context, shortcuts: List<ShortcutInfoCompat>, c: Continuation<*>?) : this(context, shortcuts)

    override suspend fun invoke(scope: CoroutineScope) {
        // setDynamicShortcuts replaces the app's whole dynamic set with this list, so shortcuts
        // left out of it are removed.
        androidx.core.content.pm.ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
        ShortcutsHelper.enableShortcut(context, shortcuts)
    }
}
