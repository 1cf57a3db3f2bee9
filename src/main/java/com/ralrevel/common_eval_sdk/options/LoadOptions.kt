package com.ralrevel.common_eval_sdk.options

/** The options of an image request (size, transformations) a transcoder may read. */
interface LoadOptions
