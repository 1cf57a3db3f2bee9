/*
 * Captures Collection<SafeGuardLevel> as a runtime type for the Gson parse in CoinListCollector.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.module.mine.data.SafeGuardLevel
import com.google.gson.reflect.TypeToken

class CoinListType : TypeToken<Collection<SafeGuardLevel>>()
