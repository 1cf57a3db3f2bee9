/*
 * Names a vehicle type code; other codes and null give null.
 */
package com.ralrevel.ht_auction.data

/** 车辆类型：1-轿车，2-SUV，3-MPV，4-货车 */
object VehicleType {
    fun toString(type: Int?): String? = when (type) {
        1 -> "轿车"
        2 -> "SUV"
        3 -> "MPV"
        4 -> "货车"
        else -> null
    }
}
