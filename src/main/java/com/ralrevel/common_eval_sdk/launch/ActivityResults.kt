/*
 * A caller adds SupportResultFragment or FrameworkResultFragment holding an ActivityResultRequest.
 * On its first creation the fragment starts the activity for a result, and onActivityResult
 * publishes an ActivityResultResponse into ResultScheduler.results and removes the fragment.
 * Observers subscribe through ResultScheduler.instance, lift ResultHolder to keep the matching
 * answer, and map it with ResultMapper to the returned intent. Because results is a
 * PublishSubject, a subscriber sees only the answers published after it subscribed.
 */
package com.ralrevel.common_eval_sdk.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import rx.Observable
import rx.Subscriber
import rx.functions.Func1
import rx.subjects.PublishSubject

// Activities started for their result by a headless fragment; the answers come back as a stream.

/** An activity started for its result; its answer comes back under [requestCode] (16 bits). */
class ActivityResultRequest(val intent: Intent, requestCode: Int) {
    /**
     * Support fragments accept only the low 16 bits of a request code, so 0x12345 is kept as
     * 0x2345.
     */
    val requestCode = requestCode and 0xffff
}

/** The answer to an [ActivityResultRequest]. */
class ActivityResultResponse(val requestCode: Int, val resultCode: Int, val data: Intent?)

/** The stream of all answers. */
object ResultScheduler {
    val results: PublishSubject<Any?> = PublishSubject.create()
    /**
     * Every subscriber is handed straight to the one subject with unsafeSubscribe, so all of them
     * see the same answers.
     */
    @JvmField val instance = Observable.OnSubscribe<Any?> { results.unsafeSubscribe(it) }
}

/** Passes on the answer to [request] if it is OK, then ends; another answer ends it empty. */
class ResultHolder(private val request: ActivityResultRequest) : Observable.Operator<Any?, Any?> {
    override fun call(child: Subscriber<in Any?>): Subscriber<in Any?> = object : Subscriber<Any?>(child) {
        override fun onNext(value: Any?) {
            // Answers with another request code are skipped, and the wait goes on.
            if (value !is ActivityResultResponse || value.requestCode != request.requestCode) return
            if (value.resultCode == Activity.RESULT_OK) child.onNext(value)
            // A matching answer always ends the stream, with no value when its result is not
            // RESULT_OK; unsubscribe then stops later answers from reaching this subscriber.
            child.onCompleted()
            unsubscribe()
        }
        override fun onError(e: Throwable) = child.onError(e)
        override fun onCompleted() = child.onCompleted()
    }
}

/** An answer as the data it brought back (an empty intent when none). */
object ResultMapper {
    /**
     * The cast expects only ActivityResultResponse values, as after ResultHolder; missing data
     * becomes an empty Intent, never null.
     */
    @JvmField val mapper = Func1<Any?, Intent> { (it as ActivityResultResponse).data ?: Intent() }
}

private fun publish(requestCode: Int, resultCode: Int, data: Intent?) =
    ResultScheduler.results.onNext(ActivityResultResponse(requestCode, resultCode, data))

/** Starts its request's activity once it is added, publishes the answer and removes itself. */
class SupportResultFragment : Fragment() {
    var request: ActivityResultRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val r = request
        // Runs only on first creation: request is not saved, so a fragment rebuilt from saved
        // state has none and starts nothing again.
        if (savedInstanceState == null && r != null) startActivityForResult(r.intent, r.requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        publish(requestCode, resultCode, data)
        // commit() would throw once the host's state has been saved, so commitAllowingStateLoss
        // lets the removal go through anyway.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

/** The same for a framework (non-support) fragment manager. */
@Suppress("DEPRECATION")
class FrameworkResultFragment : android.app.Fragment() {
    var request: ActivityResultRequest? = null

    @Deprecated("Deprecated in Java")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val r = request
        if (savedInstanceState == null && r != null) startActivityForResult(r.intent, r.requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        publish(requestCode, resultCode, data)
        // fragmentManager is null once the fragment is detached, and then nothing is removed.
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }
}
