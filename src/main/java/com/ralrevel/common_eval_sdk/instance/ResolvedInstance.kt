package com.ralrevel.common_eval_sdk.instance

/** A value an InstanceResolver accepts as already resolved. */
interface ResolvedInstance
