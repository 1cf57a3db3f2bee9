package com.ralrevel.common_eval_sdk.model

/** One choice of an action sheet: its title and what choosing it does. */
class ActionSheetItem(val title: String, val action: () -> Unit)
