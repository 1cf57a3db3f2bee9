/*
 * Captures the generic ArrayList<MessageGroup> type so Gson can deserialize message group lists.
 */
package com.ralrevel.common_eval_sdk.message

import com.ralrevel.ht_auction.module.message.data.MessageGroup
import com.google.gson.reflect.TypeToken

class MessageGroupListType : TypeToken<ArrayList<MessageGroup>>()
