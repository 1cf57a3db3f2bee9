package com.ralrevel.ht_auction.module.auction.asset.data

import com.ralrevel.common_eval_sdk.json.JsonKey
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction

/**
 * 资产详情
 */
data class AssetDetailInfo(
	@JsonKey("vehicle")
	val vehicle: VehicleDetail? = null,
	@JsonKey("eval")
	val eval: Eval? = null,
	@JsonKey("auction")
	val auction: Auction? = null
){

	fun getBanner(): List<String> {
        val resp = mutableListOf<String>()
        // Uses vehicle photos only when auctionAttributes is 1, otherwise eval body photos; a null
        // source returns an empty list.
        val photoInfo = if(vehicle?.auctionAttributes == 1){
             vehicle.vehiclePic
        }else{
             eval?.bodyPhoto
        }

        photoInfo?.let {
            // At most five entries, so eight photos yield the first five.
            if (it.size > 5) {
                resp.addAll(it.subList(0,5))
            }else{
                resp.addAll(it)
            }
        }
        return resp
    }

}
