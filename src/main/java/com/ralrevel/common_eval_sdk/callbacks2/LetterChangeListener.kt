/*
 * One class serves four callback interfaces, and each callback reads target and kind in its own
 * way. onCommitContent wraps content committed by an input method as a ContentInfoCompat and
 * passes it to the target view's receive-content handling. scrollToLetter shows the picked letter
 * and scrolls the car-brand list (kind 2) or the city list (other kinds). Long clicks go to the
 * local search screen (kind 4) or the network list screen. perform goes to the reject screen (kind
 * 6) or the take-video screen. The kind codes only have meaning inside each callback.
 */
package com.ralrevel.common_eval_sdk.callbacks2

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huitong.yunhuipai.R
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity
import com.ralrevel.common_eval_sdk.listener2.ItemLongClickListener
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListSearchActivity
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity
import com.ralrevel.common_eval_sdk.permission.PermissionAction
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkSlideBarView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class LetterChangeListener(@JvmField val target: Any, @JvmField val kind: Int) : OnCommitContentListener,
    CommonEvalSdkSlideBarView.OnLetterChangeListener,
    ItemLongClickListener,
    PermissionAction {

    /**
     * Returns true only when performReceiveContent returns null, meaning the receiver consumed the
     * whole payload. Any remaining content makes it return false.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val target = target as View
        var extras = opts
        // flag 1: read permission for the content URI was granted
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            // If requesting read permission fails, the failure is logged and nothing is delivered.
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo
            // The caller's opts bundle is copied, not modified, before the platform
            // InputContentInfo is stored under the androidx extra key.
            val bundle = if (extras == null) Bundle()
                    else Bundle(extras)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
            extras = bundle
        }
        // The content URI becomes the single item of the clip, with the input method's description
        // as its label.
        val clipData = ClipData(inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri()))
        // source 2: input method
        val payloadInfo: ContentInfoCompat.Builder = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoCompat.Builder(clipData, 2)
        } else ContentInfoCompat.Builder(clipData, 2)
        // The link URI and any extras travel with the payload so the receiver can read them.
        payloadInfo.setLinkUri(inputContentInfo.getLinkUri())
        payloadInfo.setExtras(extras)
        return ViewCompat.performReceiveContent(target, payloadInfo.build()) == null
    }

    /**
     * The letter overlay is always shown. Scrolling only happens if the slide bar has a position
     * mapped for that letter.
     */
    override fun scrollToLetter(letter: String) {
        when (kind) {
            2 -> {
                val activity = target as SelectCarActivity
                activity.selectHelper.show(letter)
                val position = activity.findViewById<CommonEvalSdkSlideBarView>(R.id.slideBarView).letterPositions[letter]
                if (position != null) {
                    val recyclerBrand = R.id.recyclerBrand
                    // scrollToPosition alone only brings the row into view. The following
                    // scrollToPositionWithOffset(position, 0) pins it to the top edge, so a letter
                    // mapped to row 12 puts row 12 first on screen.
                    activity.findViewById<RecyclerView>(recyclerBrand).scrollToPosition(position)
                    // The list must use a LinearLayoutManager, or this cast throws.
                    val layoutManager = activity.findViewById<RecyclerView>(recyclerBrand).layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
            else -> {
                // Same flow for the city screen, using its own helper and its recyclerView id.
                val activity = target as SelectCityActivity
                activity.cityHelper.show(letter)
                val position = activity.findViewById<CommonEvalSdkSlideBarView>(R.id.slideBarView).letterPositions[letter]
                if (position != null) {
                    val recyclerView = R.id.recyclerView
                    activity.findViewById<RecyclerView>(recyclerView).scrollToPosition(position)
                    val layoutManager = activity.findViewById<RecyclerView>(recyclerView).layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    /**
     * Long clicks are forwarded to the screens' child-click handlers with the same adapter, view
     * and position.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            4 -> SDKLocalListSearchActivity.onItemChildClick(target as SDKLocalListSearchActivity, adapter, view, position)
            else -> SDKNetListActivity.onChildClick(target as SDKNetListActivity, adapter, view, position)
        }
    }

    override fun perform() {
        when (kind) {
            6 -> RejectActivity.onCameraPermissionGranted(target as RejectActivity)
            else -> TakeVideoActivity.takeVideoAfterPermission(target as TakeVideoActivity)
        }
    }
}
