/*
 * Holds a server response as code, msg, data and a derived status, built either by parsing a JSON
 * string or from explicit values. Both constructors compute status through getStatus, so building
 * a model with code 9003 can itself call onTokenExpired. Callers then use trueStatus to check the
 * result and show the message.
 */
package com.ralrevel.ht_auction.data

import android.text.TextUtils
import com.ralrevel.common_eval_sdk.ext.onTokenExpired
import com.ralrevel.common_eval_sdk.utils.getPrefString
import com.ralrevel.ht_auction.utils.AppUtils
import com.ralrevel.ht_auction.utils.ScopeProvider
import org.json.JSONException
import org.json.JSONObject

class BaseModel {
    val code: Int
    val data: String?
    val msg: String?
    val status: Boolean

    constructor(s: String?) {
        // Starting from an empty object means null or unparseable input still yields code 0 from
        // optInt, and so status false.
        var obj: JSONObject? = JSONObject()
        var parseError = ""
        if (s != null) {
            try {
                obj = JSONObject(s)
            } catch (e: JSONException) {
                e.printStackTrace()
                parseError = e.localizedMessage.orEmpty()
            }
        }

        code = obj!!.optInt("code")
        // When the response has no msg, the JSON parse error text is used as the message instead.
        msg = obj.optString("msg").ifEmpty { parseError }
        // optString returns an empty string for a missing key, so data is non-null from this
        // constructor.
        data = obj.optString("data")
        status = getStatus(code)
    }

    constructor(i: Int, s: String?, s2: String?) {
        this.code = i
        data = s
        msg = s2
        status = getStatus(code)
    }

    /**
     * Returns [status]; when it is false and [toast] is set, shows [msg] unless the code is 9003.
     */
    fun trueStatus(toast: Boolean = true): Boolean {
        if (!status) {
            if (toast) {
                if (code != 9003) {
                    ScopeProvider.showToast(AppUtils.getContext(), msg)
                }
            }
        }

        return status
    }

    /**
     * 2000 and 2001 return true, any other code false; 9003 also calls onTokenExpired when an access token is stored.
     */
    private fun getStatus(i: Int): Boolean {
        return if (i == 2000 || i == 2001) {
            true
        } else if (i == 9003) {
            // The class-wide lock serialises the token lookup and the onTokenExpired call when
            // several 9003 responses arrive on different threads.
            synchronized(BaseModel::class) {
                if (!TextUtils.isEmpty(getPrefString(AppUtils.getContext(), "access_token", null))) {
                    onTokenExpired()
                }
            }
            false
        } else {
            false
        }
    }
}
