/*
 * Decides whether a huitong scheme URI matches the page being routed, and copies the URI's target
 * and query parameters into the route holder's bundle. The URI is sorted into a native, local web
 * or remote web form. Both web forms are matched against a SimpleWebView page, and native forms
 * against their own page name. createIntent ignores the URI and only builds an Intent for the
 * given activity class, or returns null without one.
 */
package com.ralrevel.common_eval_sdk.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ralrevel.common_eval_sdk.huitong.StatusMessage
import com.ralrevel.common_eval_sdk.navigation.RouteParams
import com.ralrevel.common_eval_sdk.router.SchemeHandler

class SchemeUriHandler : SchemeHandler(4352){
    override fun canHandle(
        context: Context,
        uri: Uri?,
        currentUrl: String?,
        holder: RouteParams?
    ): Boolean {
        // A null uri becomes the text "null" here, so it is rejected; the prefix check is
        // case-sensitive.
        if (!uri.toString().startsWith("huitong",false)) return false
        val url  = uri.toString()
        // code 1: native page, 2: local web page, 3: remote web page
        val message = if (url.startsWith("huitong://open/native/")) {
            StatusMessage(1,url.replace("huitong://open/native/", ""))
        } else if (url.startsWith("huitong://open/webv_local")) {
            StatusMessage(2,url.replace("huitong://open/webv_local/", ""))
        } else {
            StatusMessage(3,url.replace("huitong://open/webv/", ""))
        }
        if (message.code == 3) {
            val bundle = holder?.bundle ?:Bundle()
            bundle.putString("url", message.url)
            if (message.url.contains("?")) {
                val split = message.url.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size >= 2) {
                    val paramsArray = split[1].split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (param in paramsArray) {
                        // Only exact key=value pairs are kept: "a=" loses its empty value and
                        // "a=b=c" gives three parts, so both are skipped.
                        val keyValue = param.split(Regex("=")).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (keyValue.size == 2) {
                            // A query key named url overwrites the full url stored above.
                            bundle.putString(keyValue[0], keyValue[1])
                        }
                    }
                }
            }
            // With a null holder the filled bundle is dropped and only the boolean result remains.
            holder?.bundle = bundle
            return !isExcluded(currentUrl) && "huitong://open/native/SimpleWebView" == currentUrl
        }
        if (message.url.contains("?")) {
            val split = message.url.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val bundle = holder?.bundle ?:Bundle()
            if (message.code == 2){
                bundle.putString("url",split[0])
                split[0] = "SimpleWebView"
            }
            if (split.size >= 2) {
                val paramsArray = split[1].split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (param in paramsArray) {
                    val keyValue = param.split(Regex("=")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (keyValue.size == 2) {
                        bundle.putString(keyValue[0], keyValue[1])
                    }
                }
            }
            holder?.bundle = bundle
            return !isExcluded(currentUrl) && split[0] == currentUrl
        }
        if (message.code == 2) {
            val bundle = holder?.bundle ?: Bundle()
            bundle.putString("url", message.url)
            holder?.bundle = bundle
            return !isExcluded(currentUrl) && "SimpleWebView" == currentUrl
        }
        // A native URI without a query must equal currentUrl in full, e.g. Home.
        return !isExcluded(currentUrl) && message.url == currentUrl
    }

    override fun createIntent(context: Context, uri: Uri?,activityClass:Class<*>?): Any? {
        return activityClass?.let { Intent(context, it) }
    }
}
