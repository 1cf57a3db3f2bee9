/*
 * Captures the generic List<VehicleLicensePhotos> type so Gson can deserialize the photo list.
 */
package com.ralrevel.ht_auction.module.auction

import com.ralrevel.common_eval_sdk.auctionoffer.VehicleLicensePhotos
import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<VehicleLicensePhotos>>()
