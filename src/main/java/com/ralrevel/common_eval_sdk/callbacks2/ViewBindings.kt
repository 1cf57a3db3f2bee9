/*
 * Helpers for Android views, units, intents, navigation tags, coroutine channels and flows,
 * big-endian binary fields and reflective attribute setting, plus an object that builds slide-in
 * animators and reads or writes stored user flags and profile values. Most helpers are stateless
 * and read settings, display metrics and resources through the shared globalContext. The stored
 * keys link saveUserInfo, the isEnable flags and logout, which clears login keys and then opens
 * LoginActivity in a fresh task. The binary readers advance the ByteBuffer they are given, so
 * callers must call them in the order the fields appear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package com.ralrevel.common_eval_sdk.callbacks2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ralrevel.common_eval_sdk.http.DialogBuilder as DialogConfig
import com.ralrevel.common_eval_sdk.anim.TransitionAnimFactory
import com.ralrevel.common_eval_sdk.animation.AnimatorFactory
import com.ralrevel.common_eval_sdk.debug.ViewNames
import androidx.fragment.app.FragmentActivity as FragmentHost
import com.ralrevel.common_eval_sdk.json.toJson
import com.ralrevel.common_eval_sdk.ktx.getBoolean
import com.ralrevel.common_eval_sdk.ktx.getString
import com.ralrevel.common_eval_sdk.ktx.putBoolean
import com.ralrevel.common_eval_sdk.ktx.putInt
import com.ralrevel.common_eval_sdk.ktx.putString
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavController
import androidx.navigation.NavOptions as NavigationOptions
import androidx.navigation.NavOptionsBuilder as OptionsBuilder
import androidx.navigation.navOptions
import com.ralrevel.common_eval_sdk.platform.RuntimePlatform
import com.ralrevel.common_eval_sdk.requests.StringRequests
import com.ralrevel.common_eval_sdk.network.HttpCall
import com.ralrevel.common_eval_sdk.transition.TransitionType
import com.ralrevel.ht_auction.HTAuction
import com.ralrevel.ht_auction.module.login.LoginActivity
import com.ralrevel.ht_auction.module.mine.data.MineUserInfo
import com.ralrevel.ht_auction.utils.globalContext
import com.umeng.message.PushAgent
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlin.math.roundToInt
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.fuseSharedFlow
import kotlinx.coroutines.internal.Symbol
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Sentinel marker that callers compare by reference, not by its text.
 */
val NONE_STATE: Symbol = Symbol("NONE")

/**
 * Searches only the subtrees of root's direct children, in child order, and returns the first
 * match; root itself is never tested, and a non-ViewGroup root always yields null.
 */
fun findChildViewById(root: View, id: Int): View? {
    if (root is ViewGroup) {
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i).findViewById<View>(id)
            if (child != null) {
                return child
            }
        }
    }
    return null
}

fun isNullString(s: String?): Boolean {
    // Treats null, blank text and the literal word null in any letter case as empty, so " NULL "
    // and "" both return true.
    return s == null || s.isBlank() || s.lowercase(Locale.getDefault()) == "null"
}

fun isMediaUri(uri: Uri?): Boolean {
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

fun dpToPx(dp: Number): Int {
    // Scales by the current display density and rounds to the nearest pixel; at density 2.75, 10dp
    // gives 27.5, which rounds to 28.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), globalContext.resources.displayMetrics
    ).roundToInt()
}

fun dpToPxFloat(dp: Number): Float {
    // Same conversion as dpToPx without rounding, for callers that need fractional pixels.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), globalContext.resources.displayMetrics
    )
}

fun createColorSpan(colorRes: Int): ForegroundColorSpan {
    // The color is resolved once, here, against globalContext, so later theme or configuration
    // changes do not update an existing span.
    return ForegroundColorSpan(ContextCompat.getColor(globalContext, colorRes))
}

fun inflateView(parent: ViewGroup, layoutRes: Int): View {
    // attachToRoot is false, so the view gets LayoutParams built for parent but is not added to
    // it; the caller must add it.
    return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}

fun layoutChildren(parent: ViewGroup, rect: Rect) {
    // untilRange turns childCount into the half-open range 0 until childCount, so a parent with no
    // children lays out nothing.
    for (i in untilRange(0, parent.childCount)) {
        val childView = parent.getChildAt(i)
        // Every child gets the same bounds, so children are stacked on top of each other, filling
        // rect.
        childView.layout(rect.left, rect.top, rect.right, rect.bottom)
    }
}

fun Fragment.launch(block: suspend CoroutineScope.() -> Unit): Job {
    // launchWhenStarted suspends the block whenever this lifecycle drops below STARTED and resumes
    // it on return; the returned Job lets the caller cancel it early.
    return lifecycleScope.launchWhenStarted { block() }
}

fun FragmentHost.launch(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launchWhenStarted { block() }
}

/**
 * Supplies a left-to-right slide animator, transition factories and stored feature flags, and
 * serves as a Throwable consumer.
 */
object ViewBindings : AnimatorFactory, Consumer<Throwable> {

    override fun createAnimators(target: View): Array<Animator> {
        // Starts one full root-view width off the left edge and slides to the view's resting
        // place, so the value depends on the root already being measured.
        val animator = ObjectAnimator.ofFloat(
            target, "translationX",
            -target.rootView.width.toFloat(), 0F
        ).apply {
            duration = 400
            // A factor above 1 makes the slowdown near the end stronger than the default
            // decelerate curve.
            interpolator = DecelerateInterpolator(1.8f)
        }

        return arrayOf(animator)
    }

    /**
     * Each getter below builds a new TransitionAnimFactory on every call, typed only as a
     * one-argument function for Java callers.
     */
    @JvmStatic
    fun getCreateFadeAnim(): Function1<*, *> {
        return TransitionAnimFactory(TransitionType.Fade)
    }

    @JvmStatic
    fun getCreatePopExitAnim(): Function1<*, *> {
        return TransitionAnimFactory(TransitionType.PopExit)
    }

    @JvmStatic
    fun getCreateSlideOutAnim(): Function1<*, *> {
        return TransitionAnimFactory(TransitionType.SlideOut)
    }

    @JvmStatic
    fun getCreatePopEnterAnim(): Function1<*, *> {
        return TransitionAnimFactory(TransitionType.PopEnter)
    }

    override fun accept(t: Throwable) {
        Objects.requireNonNull(RuntimePlatform.Companion.get())
    }

    fun isEnableAuction(): Boolean {
        // Each flag reader defaults to false, so a key that was never stored counts as disabled.
        return getBoolean(globalContext, "enable_auction", false)
    }

    fun isEnableMine(): Boolean {
        return getBoolean(globalContext, "enable_mine", false)
    }

    fun saveUserInfo(userInfo: MineUserInfo?) {
        // A null profile leaves every stored value untouched.
        if (userInfo == null) {
            return
        }
        var mCustomerTel: String? = null

        putString(
            globalContext,
            "user_name",
            userInfo.userRealName
        )
        putString(
            globalContext,
            "user_avatar",
            userInfo.avatar
        )
        // The margin text is parsed as an integer; missing or non-numeric text such as 12.5 is
        // stored as 0.
        putInt(
            globalContext,
            "curr_coin",
            userInfo.margin?.toIntOrNull() ?: 0
        )
        val temp = userInfo.workbench
        // The workbench value is stored as its JSON text, not as separate keys.
        putString(
            globalContext,
            "workShop",
            toJson(temp)
        )
        // Only the first tel entry whose key is 2 is used; when none exists, mCustomerTel stays
        // null.
        userInfo.tel?.find { it.key == "2" }?.let {
            mCustomerTel = it.value
        }
        // Empty or missing numbers are skipped, so a number stored earlier under
        // auction_service_tel is kept.
        if (!TextUtils.isEmpty(mCustomerTel)) {
            putString(
                globalContext,
                "auction_service_tel",
                mCustomerTel
            )
        }
    }

    fun isEnableMessage(): Boolean {
        return getBoolean(globalContext, "enable_message", false)
    }

    fun isEnableAfterLoan(): Boolean {
        return getBoolean(globalContext, "enable_after_loan", false)
    }
}

fun untilRange(start: Int, endInclusive: Int): IntRange {
    // Returns start..endInclusive-1, a half-open range despite the parameter name; the
    // Int.MIN_VALUE guard avoids the underflow that subtracting 1 would cause, returning an empty
    // range instead.
    return if (endInclusive <= Int.MIN_VALUE) {
        IntRange.EMPTY
    } else IntRange(start, endInclusive - 1)
}

fun readUInt24(buffer: ByteBuffer): Int {
    val b3 = buffer.get().toInt().and(0xFF)

    return 0 + (readUInt16(buffer) shl 8) + b3
}

fun readUInt64(buffer: ByteBuffer): Long {
    val result = (readUInt32(buffer) shl 32) + 0L
    if (result < 0) {
        throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
    }

    return readUInt32(buffer) + result
}

fun readFourCharString(data: ByteBuffer): String {
    val bytes = ByteArray(4)
    data.get(bytes)
    // ISO-8859-1 maps each byte to exactly one character, so the result is always four characters
    // and never fails to decode.
    return String(bytes, StandardCharsets.ISO_8859_1)
}

fun readUInt16(buffer: ByteBuffer): Int {
    // Big-endian: bytes 0x01 0x02 give 0x0102, which is 258, with both bytes masked so the result
    // stays in 0..65535.
    val b1 = buffer.get().toInt().and(0xFF)
    val b2 = buffer.get().toInt().and(0xFF)

    return 0 + (b1 shl 8) + b2
}

fun readUInt32(data: ByteBuffer): Long {
    // ByteBuffer.int follows the buffer's byte order and is signed; adding 2^32 to negatives maps
    // 0xFFFFFFFF from -1 to 4294967295.
    val i = data.int.toLong()
    return if (i < 0) i + 4294967296L else i
}

fun readFixed2Dot30(data: ByteBuffer): Double {
    val bytes = ByteArray(4)
    data.get(bytes)
    // Builds a signed big-endian 32-bit value, ignoring the buffer's byte order; dividing by 2^30
    // makes 0x40000000 read as 1.0 and 0xC0000000 as -1.0.
    val epsilon =
        (0 or (bytes[0].toInt() shl 24 and -0x1000000) or (bytes[1].toInt() shl 16 and 0xFF0000) or (bytes[2].toInt() shl 8 and 0xFF00) or (bytes[3].toInt() and 0xFF))
    return epsilon.toDouble() / (1 shl 30)
}

fun readFixed16Dot16(data: ByteBuffer): Double {
    val bytes = ByteArray(4)
    data.get(bytes)
    val value =
        (0 or (bytes[0].toInt() shl 24 and -0x1000000) or (bytes[1].toInt() shl 16 and 0xFF0000) or (bytes[2].toInt() shl 8 and 0xFF00) or (bytes[3].toInt() and 0xFF))
    // The top 16 bits are the signed integer part: 0x00018000 reads as 1.5 and 0xFFFF0000 as -1.0.
    return value / 65536.0
}

fun readFixed8Dot8(data: ByteBuffer): Float {
    val bytes = ByteArray(2)
    data.get(bytes)
    // toShort keeps the sign of the 16-bit value, so 0x0180 gives 1.5 and 0xFF00 gives -1.0.
    val s = (0 or (bytes[0].toInt() shl 8 and 0xFF00) or (bytes[1].toInt() and 0xFF)).toShort()
    return s / 256.0f
}

fun logout() {
    val context = HTAuction.instance
    // user_id must be read before it is cleared below, as it is the push alias to remove; the
    // deletion result is ignored.
    val alias = getString(globalContext, "user_id", null)
    if (alias != null) PushAgent.getInstance(context)
        .deleteAlias(alias, "DEFAULT") { _, _ -> }
    // Clearing the token, tel and user_id and resetting enable_after_loan happens before
    // navigation, so the login screen starts signed out.
    putString(
        globalContext,
        "access_token",
        null
    )
    putString(
        globalContext,
        "tel",
        null
    )
    putString(
        globalContext,
        "user_id",
        null
    )
    putBoolean(
        globalContext,
        "enable_after_loan",
        false
    )
    // NEW_TASK is required when starting from an application context, and CLEAR_TASK finishes the
    // activities already in that task, leaving login as the only screen.
    val intent = newClearTaskIntent(Intent(globalContext, LoginActivity::class.java))
    globalContext.startActivity(intent)
}

fun <T> bufferFlow(
    flow: StateFlow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    // A StateFlow already keeps only its latest value, so capacities 0, 1 or BUFFERED (-2) with
    // DROP_OLDEST add nothing and the flow is returned as is; any other combination is fused with
    // the requested buffering.
    return if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        flow
    } else {
        flow.fuseSharedFlow(context, capacity, onBufferOverflow)
    }
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        // Throws with no message, so callers get only the stack trace.
        throw IllegalArgumentException()
    }
}

fun withStep(range: IntProgression, step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    val first = range.first
    val last = range.last
    // The new step takes the range's direction: 0..10 with 3 gives 0,3,6,9 and 10 downTo 0 with 3
    // gives 10,7,4,1, because fromClosedRange moves last to the final value the step can reach.
    val step = if (range.step > 0) step else -step
    return IntProgression.fromClosedRange(first, last, step)
}

fun setViewTreeSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
    // Tags the view with the key the savedstate library reads when looking up an owner from a view
    // tree; passing null clears the tag.
    view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner)
}

fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner?) {
    // Tags the view with the key the lifecycle library reads when looking up a LifecycleOwner from
    // a view tree; null clears it.
    view.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, owner)
}

/**
 * NULL_STATE and PENDING_STATE are distinct sentinels with different names, so each is told apart
 * by identity.
 */
val NULL_STATE: Symbol = Symbol("NULL")

val PENDING_STATE: Symbol = Symbol("PENDING")

fun setNavControllerTag(view: View, controller: NavController?) {
    // Stores the controller under the Navigation library's view tag, where controller lookup from
    // a view finds it.
    view.setTag(androidx.navigation.R.id.nav_controller_view_tag, controller)
}

fun buildNavOptions(optionsBuilder: Function1<OptionsBuilder, Unit>): NavigationOptions {
    // Route before id, no restored state: NavOptionsBuilder's own build.
    return navOptions(optionsBuilder)
}

fun hasDestinationIn(destination: Destination, destinationIds: Set<Int>): Boolean {
    // Walks from the destination up through each parent graph until a null parent, so the
    // destination itself counts as a match.
    val hierarchy: Sequence<Destination> = generateSequence(destination) { it.parent }
    val firstVal = hierarchy
        .find { destinationIds.contains(it.id) }
    return firstVal != null
}

fun downTo(step: Int, another: Int): IntProgression {
    // Counts down by one from the first argument to the second inclusive; if the second is larger,
    // the progression is empty.
    return IntProgression.fromClosedRange(step, another, -1)
}

// Branch-free clamp of the value to 0..255.
fun clampByte(i: Int): Int {
    // Worked cases: -5 first becomes 0 (the mask clears negatives), then 0-255=-255 is kept and
    // +255 gives 0; 300 gives 45, which the mask zeroes, so 255; 100 gives -155, back to 100.
    val shifted = (i and (i shr 31).inv()) - 255
    return (shifted and (shifted shr 31)) + 255
}

fun putExtras(
    i: Intent,
    vararg pairs: Pair<String, Any?>
): Intent {

    // Each value is added with the putExtra overload for its runtime type; the same intent is
    // changed and returned.
    for ((key, value) in pairs) {
        when (value) {
            // Null values are skipped, so the key is left out rather than stored as null.
            null -> Unit
            is Int -> i.putExtra(key, value)
            is Long -> i.putExtra(key, value)
            is Float -> i.putExtra(key, value)
            is Double -> i.putExtra(key, value)
            is Boolean -> i.putExtra(key, value)
            is String -> i.putExtra(key, value)
            is Parcelable -> i.putExtra(key, value)
            is Serializable -> i.putExtra(key, value)
            else -> throw IllegalArgumentException("IntentKt: put ${value.javaClass} don`t impl")
        }
    }
    return i
}

fun newClearTaskIntent(i: Intent): Intent {
    // Adds CLEAR_TASK on top of NEW_TASK, as CLEAR_TASK takes effect only with NEW_TASK; both
    // change the intent passed in.
    return newTaskIntent(i).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
}

fun newTaskIntent(i: Intent): Intent {
    return i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

fun primaryStringCall(source: StringRequests.Source): HttpCall<String?> {
    // The cast is unchecked because of type erasure, so a call with another result type fails only
    // where its result is used.
    return source.primaryCall() as HttpCall<String?>
}

fun secondaryStringCall(source: StringRequests.Source): HttpCall<String?> {
    return source.secondaryCall() as HttpCall<String?>
}

fun applyAnimatedValue(animator: ConstraintAttribute, target: View, values: FloatArray) {
    val clazz: Class<*> = target.javaClass
    // The setter name is set plus the attribute name, so an attribute named Alpha looks up
    // setAlpha.
    val propertyName: String = "set" + animator.name
    try {
        // The branches key on the attribute type's enum position, so reordering that enum's
        // constants would change which setter is called.
        when (animator.type.ordinal) {
            0 -> {
                val method: Method = clazz.getMethod(propertyName, Int::class.java)
                // Integer setters get the first value truncated toward zero, so 2.9 becomes 2.
                method.invoke(target, values[0].toInt())
            }
            1 -> {
                val method: Method = clazz.getMethod(propertyName, Float::class.java)
                method.invoke(target, values[0])
            }
            2 -> {
                val method: Method = clazz.getMethod(propertyName, Int::class.java)
                // Color branches pack the first four values as RGBA through createColorARGB, so
                // the array must hold at least four entries.
                val create: Int = createColorARGB(values)
                method.invoke(target, create)
            }
            3 -> {
                val method: Method = clazz.getMethod(propertyName, Drawable::class.java)
                val color: Int = createColorARGB(values)
                val drawable = ColorDrawable()
                drawable.color = color
                method.invoke(target, drawable)
            }
            4 -> {
                throw RuntimeException("unable to interpolate strings " + animator.name)
            }
            5 -> {
                val method: Method = clazz.getMethod(propertyName, Boolean::class.java)
                // Values above 0.5 map to true, so an interpolation flips the flag halfway
                // through.
                val b: Boolean = values[0] > 0.5f
                method.invoke(target, b)
            }
            6 -> {
                val method: Method = clazz.getMethod(propertyName, Float::class.java)
                method.invoke(target, values[0])
            }
        }
    } catch (e: NoSuchMethodException) {
        Log.e("CustomSupport", "no method " + propertyName + " on View \"" + ViewNames.nameOf(target) + "\"")
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        Log.e(
            "CustomSupport",
            "cannot access method " + propertyName + " on View \"" + ViewNames.nameOf(target) + "\""
        )
        e.printStackTrace()
    } catch (e: InvocationTargetException) {
        e.printStackTrace()
    }
}

fun showAlertDialog(
    ctx: Context,
    title: CharSequence?,
    msg: CharSequence?,
    builder: (DialogConfig.() -> Unit)?
): AlertDialog {
    // The Material builder is wrapped in DialogConfig so the optional lambda can adjust it before
    // the dialog is built.
    val mBuilder = MaterialAlertDialogBuilder(ctx).setTitle(title).setMessage(msg)
    val result = DialogConfig(mBuilder)
    builder?.invoke(result)
    // showNow decides whether the dialog is shown at once or only created; both paths return the
    // same dialog type.
    return if (result.showNow) {
        mBuilder.show()
    } else {
        mBuilder.create()
    }
}

fun <E> createChannel(capacity: Int, onBufferOverflow: BufferOverflow): Channel<E> {
    // Maps the kotlinx channel capacity constants: BUFFERED (-2), CONFLATED (-1), RENDEZVOUS (0)
    // and UNLIMITED (Int.MAX_VALUE).
    return when (capacity) {
            -2 -> {
                ArrayChannel(
                    if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
                    onBufferOverflow,
                    null
                )
            }
            -1 -> {
                require(onBufferOverflow == BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
                ConflatedChannel(null)
            }
            0 -> {
                // A dropping rendezvous cannot hold anything, so a one-slot array channel is used
                // instead.
                if (onBufferOverflow == BufferOverflow.SUSPEND) RendezvousChannel(null) else ArrayChannel(
                    1,
                    onBufferOverflow,
                    null
                )
            }
            // The unlimited channel never fills up, so the overflow policy does not apply.
            Int.MAX_VALUE -> LinkedListChannel(null)
            1 -> {
                // One slot that drops the oldest value is the same as keeping only the latest, so
                // a conflated channel is used.
                if (onBufferOverflow == BufferOverflow.DROP_OLDEST) ConflatedChannel(null) else ArrayChannel(
                    capacity,
                    onBufferOverflow,
                    null
                )
            }
            else -> ArrayChannel(capacity, onBufferOverflow, null)
        }
}

// Converts linear RGBA components to a gamma-corrected ARGB color int.
fun createColorARGB(floatValues: FloatArray): Int {
    // Only RGB get the 1/2.2 gamma curve: 0.5 becomes about 0.7297, times 255 gives 186; values
    // outside 0..1 are clamped to 0..255.
    val r: Int = clampByte(
        (floatValues[0].toDouble().pow(1.0 / 2.2).toFloat() * 255.0f).toInt()
    )
    val g: Int = clampByte(
        (floatValues[1].toDouble().pow(1.0 / 2.2).toFloat() * 255.0f).toInt()
    )
    val b: Int = clampByte(
        (floatValues[2].toDouble().pow(1.0 / 2.2).toFloat() * 255.0f).toInt()
    )
    // Alpha stays linear, so 0.5 gives 127 after truncation.
    val a: Int = clampByte((floatValues[3] * 255.0f).toInt())
    // Packs as ARGB: all four inputs at 1.0 give 0xFFFFFFFF.
    return a.shl(24) or 0 or r.shl(16) or g.shl(8) or b
}

fun coerceIn(value: Int, minValue: Int, maxValue: Int): Int {
    // An inverted range is rejected before any comparison, even when value already lies between
    // the bounds.
    if (minValue > maxValue) throw IllegalArgumentException(
        "Cannot coerce value to an empty range: maximum " + maxValue + " is less than minimum " + minValue.toString() + '.'
    )
    // coerceIn(300, 0, 255) returns 255 and coerceIn(-4, 0, 255) returns 0.
    return if (value < minValue) minValue else if (value > maxValue) maxValue else value
}
