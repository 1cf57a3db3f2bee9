/*
 * Carries the full generic list type so that Gson builds StashItemInfo elements.
 */
package com.ralrevel.common_eval_sdk.stash

import com.ralrevel.ht_auction.module.stash.data.StashItemInfo
import com.google.gson.reflect.TypeToken

internal class StashItemListType : TypeToken<ArrayList<StashItemInfo>>()
