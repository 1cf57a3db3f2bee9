package com.ralrevel.common_eval_sdk.action

/**
 * Posted after an asset package page is filled (kind 2): ActionRunnable's kind 2 stretches the grey
 * bottom filler (v_bottom_bg) over the room the content leaves in the scroll view.
 */
typealias DeferredAction = com.ralrevel.common_eval_sdk.callbacks2.ActionRunnable
