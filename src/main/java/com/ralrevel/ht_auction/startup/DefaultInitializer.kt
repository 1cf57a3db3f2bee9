package com.ralrevel.ht_auction.startup

import androidx.startup.Initializer

/** An androidx.startup initializer whose result nobody uses (it only sets global state). */
interface DefaultInitializer : Initializer<Any?>
