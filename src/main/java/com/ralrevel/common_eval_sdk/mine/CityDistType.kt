/*
 * Captures ArrayList<ProvCityDist> as a runtime type, so Gson can rebuild the list despite
 * erasure.
 */
package com.ralrevel.common_eval_sdk.mine

import com.ralrevel.ht_auction.module.mine.data.ProvCityDist
import com.google.gson.reflect.TypeToken

class CityDistType : TypeToken<ArrayList<ProvCityDist>>()
