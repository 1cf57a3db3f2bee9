package com.ralrevel.common_eval_sdk.message

import com.ralrevel.common_eval_sdk.reflect.TypeToken
import com.ralrevel.ht_auction.module.message.data.MessageGroup

/**
 * Subclassing keeps ArrayList<MessageGroup> readable at runtime for Gson parsing.
 */
class MessageGroupListType : TypeToken<ArrayList<MessageGroup>>()
