/*
 * Search screen for the assets of one auction room, opened through start with the room id and an
 * optional description. onCreate closes the screen when the id is missing, then colours the status
 * bar and shows the description behind the tips view. It also wires the search bar: back closes
 * the screen, the image clears the input, text changes go to SearchTextWatcherSetup, and the
 * keyboard action goes to SearchEditorActionListener with the room id.
 */
package com.ralrevel.ht_auction.module.auction.asset

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.ralrevel.common_eval_sdk.asset.SearchEditorActionListener
import com.ralrevel.common_eval_sdk.binding.EditImageBinding
import com.ralrevel.common_eval_sdk.http.bindTextChanged
import com.ralrevel.common_eval_sdk.ktx.extra
import com.ralrevel.common_eval_sdk.utils.isColorDark
import com.ralrevel.common_eval_sdk.utils.resolveThemeColor
import com.ralrevel.ht_auction.utils.toast
import com.huitong.yunhuipai.R
import kotlin.reflect.KProperty
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding

class AssetSearchActivity : AppCompatActivity(R.layout.activity_asset_search) {
    companion object {
        /**
         * Both fields refer to the same one-element array, which holds a reference to the binding
         * property.
         */
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(AssetSearchActivity::binding)
        @JvmField
        val delegatedProperties = bindingProperties

        /** Searches the assets of one auction room; the room notes show as tips. */
        fun start(context: Context, auctionRoomId: Long, auctionDesc: String?) = context.startActivity(
            Intent(context, AssetSearchActivity::class.java)
                .putExtra("extra_auction_room_id", auctionRoomId).putExtra("extra_auction_desc", auctionDesc)
        )
    }

    /**
     * The binding is created lazily. It is only read after super.onCreate, where the constructor's
     * layout id has already been set as the content view.
     */
    private val binding by viewBinding(ActivityBindingFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val auctionId = intent.extra("extra_auction_room_id", -1L)
        // -1 is the default for a missing extra. The screen closes here, before any view is
        // touched.
        if (auctionId == -1L) {
            toast("拍卖场id不能为空")
            finish()
            return
        }
        window?.let { window ->
            val color = ContextCompat.getColor(this, R.color.md_theme_primary)
            window.statusBarColor = color
            val darkBg = isColorDark(resolveThemeColor(android.R.attr.colorBackground, Color.BLACK))
            // If the primary colour is transparent, the status bar shows the window background, so
            // the theme background decides. Otherwise the primary colour decides. For example, a
            // dark primary gives darkMode true, flags 0, and light status-bar icons.
            val darkMode = if (color == Color.TRANSPARENT) darkBg else isColorDark(color)
            val decorView: View = window.decorView
            // The light-status-bar flag exists only from API 23. The assignment replaces every
            // other system UI flag with this single value.
            decorView.systemUiVisibility =
                if (!darkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else 0
        }

        val auctionDesc = intent.extra<String?>("extra_auction_desc", null)
        // A null or empty description hides the tips view. Otherwise the view stays visible, and
        // tapping its action opens a dialog with the full text.
        if (TextUtils.isEmpty(auctionDesc)) {
            binding.tipsView.isVisible = false
        } else {
            binding.tipsView.setActionClickListener {
                AlertDialog.Builder(this)
                    .setMessage(auctionDesc)
                    .show()
            }
        }

        // The search bar views live inside the activity's root layout
        EditImageBinding.bind(binding.root).run {
            backView.setOnClickListener {
                finish()
            }
            imageView.setOnClickListener {
                inputField.text.clear()
            }
            bindTextChanged(inputField, SearchTextWatcherSetup(this))
            inputField.setOnEditorActionListener(
                SearchEditorActionListener(this@AssetSearchActivity, auctionId, this)
            )


            // Focus goes to the input so the user can start typing at once.
            inputField.requestFocus()
        }
    }
}
