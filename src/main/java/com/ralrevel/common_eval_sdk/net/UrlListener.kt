package com.ralrevel.common_eval_sdk.net

/** Told when the images of a [RequestUrl] have loaded or failed. */
interface UrlListener {
    fun onUrlLoaded(url: RequestUrl, drawables: List<*>?)
    fun onUrlFailed(url: RequestUrl)
}

/** The address a request loads. */
class RequestUrl(val url: String) {
    override fun toString() = url
}
