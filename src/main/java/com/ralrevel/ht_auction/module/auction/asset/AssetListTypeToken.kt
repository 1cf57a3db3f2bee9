/*
 * Records the full generic type ArrayList<AssetsInfo> for Gson, which cannot read it from a plain
 * class.
 */
package com.ralrevel.ht_auction.module.auction.asset

import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo
import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class AssetListTypeToken : TypeToken<ArrayList<AssetsInfo>>()
