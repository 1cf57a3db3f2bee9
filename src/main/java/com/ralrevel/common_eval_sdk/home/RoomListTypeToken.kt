package com.ralrevel.common_eval_sdk.home

import com.ralrevel.ht_auction.module.home.data.AuctionRoom
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of auction rooms.
 */
class RoomListTypeToken : TypeToken<List<AuctionRoom>>()
