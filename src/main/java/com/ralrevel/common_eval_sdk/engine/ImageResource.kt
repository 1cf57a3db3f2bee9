package com.ralrevel.common_eval_sdk.engine

/** A loaded image as an image request hands it on. */
interface ImageResource
