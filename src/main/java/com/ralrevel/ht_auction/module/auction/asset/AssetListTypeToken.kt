package com.ralrevel.ht_auction.module.auction.asset

import com.ralrevel.common_eval_sdk.reflect.GenericType
import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo
import java.util.ArrayList

/**
 * Subclassing keeps the ArrayList<AssetsInfo> type argument available at runtime for the JSON
 * converter.
 */
class AssetListTypeToken : GenericType<ArrayList<AssetsInfo>>()
