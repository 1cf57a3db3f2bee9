package com.ralrevel.common_eval_sdk.navigation

import android.os.Bundle

/** Extras a route link carries to the page it opens. */
class RouteParams(@JvmField var bundle: Bundle? = null)
