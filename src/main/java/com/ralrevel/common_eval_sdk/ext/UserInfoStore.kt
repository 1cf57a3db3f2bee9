/*
 * Forwards saving of the user info, null included, to ViewBindings.saveUserInfo. userInfoStore
 * returns the same single object.
 */
package com.ralrevel.common_eval_sdk.ext

import com.ralrevel.common_eval_sdk.views.ViewBindings
import com.ralrevel.ht_auction.module.mine.data.MineUserInfo

/** Keeps the user's data (name, avatar, margin, workbench menu, service phone) in the settings. */
object UserInfoStore { fun save(info: MineUserInfo?) = ViewBindings.saveUserInfo(info) }
val userInfoStore: UserInfoStore get() = UserInfoStore
