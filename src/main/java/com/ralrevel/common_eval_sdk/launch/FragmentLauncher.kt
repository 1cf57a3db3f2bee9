/*
 * Packs key/value pairs into the shared extras bundle, attaches them to an intent, and commits a
 * result fragment holding an ActivityResultRequest onto android.R.id.content. Callers must set
 * useSupportFragment and the matching transaction before calling launch. Launch consumes that
 * transaction and returns an Observable built by lifting ResultHolder over
 * ResultScheduler.instance and mapped through ResultMapper.mapper.
 */
package com.ralrevel.common_eval_sdk.launch

import android.app.FragmentTransaction
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

@PublishedApi
internal class FragmentLauncher {
    /**
     * Selects which of the two transaction fields launch commits.
     */
    internal var useSupportFragment = false
    internal var transaction: FragmentTransaction? = null
    internal var supportTransaction: androidx.fragment.app.FragmentTransaction? = null
    /**
     * Kept across launches, so keys from earlier calls stay in later intents unless overwritten.
     */
    internal val extras = Bundle()

    internal fun launch(intent: Intent, vararg params: Pair<String, Any?>): rx.Observable<Intent> {
        val extras = extras

        val extrasBundle = Bundle()
        params.forEach { (key, value) ->
            when (value) {
                // A null value still creates the key, stored as a null Serializable.
                null -> extrasBundle.putSerializable(key, null)
                is Int -> extrasBundle.putInt(key, value)
                is Long -> extrasBundle.putLong(key, value)
                is CharSequence -> extrasBundle.putCharSequence(key, value)
                is String -> extrasBundle.putString(key, value)
                is Float -> extrasBundle.putFloat(key, value)
                is Double -> extrasBundle.putDouble(key, value)
                is Char -> extrasBundle.putChar(key, value)
                is Short -> extrasBundle.putShort(key, value)
                is Boolean -> extrasBundle.putBoolean(key, value)
                is Serializable -> extrasBundle.putSerializable(key, value)
                is Bundle -> extrasBundle.putBundle(key, value)
                is Parcelable -> extrasBundle.putParcelable(key, value)
                is Array<*> -> when {
                    // Typed arrays are routed by element type, and any other element type throws.
                    value.isArrayOf<CharSequence>() -> extrasBundle.putCharSequenceArrayList(key, value as ArrayList<CharSequence>)
                    value.isArrayOf<String>() -> extrasBundle.putStringArrayList(key, value as ArrayList<String>)
                    value.isArrayOf<Parcelable>() -> extrasBundle.putParcelableArrayList(key, value as ArrayList<out Parcelable>)
                    else -> throw Exception("bundle extra $key has wrong type ${value.javaClass.name}")
                }
                is IntArray -> extrasBundle.putIntArray(key, value)
                is LongArray -> extrasBundle.putLongArray(key, value)
                is FloatArray -> extrasBundle.putFloatArray(key, value)
                is DoubleArray -> extrasBundle.putDoubleArray(key, value)
                is CharArray -> extrasBundle.putCharArray(key, value)
                is ShortArray -> extrasBundle.putShortArray(key, value)
                is BooleanArray -> extrasBundle.putBooleanArray(key, value)
                else -> throw Exception("bundle extra $key has wrong type ${value.javaClass.name}")
            }
        }
        // Keys from params replace same-named keys already in the shared bundle.
        extras.putAll(extrasBundle)

        // The whole accumulated bundle is copied into the intent.
        intent.putExtras(extras)

        // The request code is the intent's hash, so it varies with the intent instance.
        val request = ActivityResultRequest(
            intent = intent,
            requestCode = intent.hashCode()
        )

        // In this branch supportTransaction must be non-null, or the !! throws.
        if (useSupportFragment) {
            val fragment = SupportResultFragment().apply {
                this.request = request
            }

            supportTransaction!!.apply {
                replace(android.R.id.content, fragment, null)
                commitAllowingStateLoss()
            }
            // Cleared because a committed transaction cannot be committed again.
            supportTransaction = null
        } else {
            val frag = FrameworkResultFragment().apply {
                this.request = request
            }

            // If transaction is null, no fragment is attached, yet the Observable is still
            // returned.
            transaction
                ?.replace(android.R.id.content, frag)
                ?.commitAllowingStateLoss()
            transaction = null
        }

        // OnSubscribeLift takes ResultScheduler.instance as the source and ResultHolder(request)
        // as the operator.
        val onSubscribe: rx.Observable.OnSubscribe<Any?> =
            rx.internal.operators.OnSubscribeLift(ResultScheduler.instance, ResultHolder(request))
        // unsafeCreate applies the global creation hook (RxJavaHooks.onCreate), if one is set
        return rx.Observable.unsafeCreate(onSubscribe).map(ResultMapper.mapper)
    }
}
