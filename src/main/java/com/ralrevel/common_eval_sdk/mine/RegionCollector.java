/*
 * Flow collector that turns each emitted list of ProvCityDist into a three-level CustomCityData
 * tree of ProvCityDist, City and Dist nodes. It then replaces the contents of RegionHolder.regions
 * with that tree. A null emission leaves the held list unchanged.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.ht_auction.module.mine.data.City;
import com.ralrevel.ht_auction.module.mine.data.Dist;
import com.ralrevel.ht_auction.module.mine.data.ProvCityDist;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RegionCollector implements FlowCollector {

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // Unchecked cast: the emitted value must be an ArrayList or null.
        ArrayList<ProvCityDist> data = (ArrayList<ProvCityDist>) value;
        if (data != null) {
            RegionHolder instance = RegionHolder.instance;
            // The tree is built in a new list and swapped in only after all loops finish, so an
            // exception mid-way leaves the old contents intact.
            ArrayList<CustomCityData> regions = new ArrayList<>();
            for (ProvCityDist provCityDist : data) {
                CustomCityData region = new CustomCityData(provCityDist.getId(), provCityDist.getName());
                for (City city : provCityDist.getCity()) {
                    CustomCityData cityRegion = new CustomCityData(city.getId(), city.getName());
                    for (Dist dist : city.getDist()) {
                        CustomCityData distRegion = new CustomCityData(dist.getId(), dist.getName());
                        // For example, one ProvCityDist with 2 City entries holding 3 Dist each
                        // becomes one top node with 2 children of 3 children each.
                        cityRegion.children.add(distRegion);
                    }
                    region.children.add(cityRegion);
                }
                regions.add(region);
            }
            // clear plus addAll keeps the same list object, so code holding a reference to regions
            // sees the new data.
            RegionHolder.regions.clear();
            RegionHolder.regions.addAll(regions);
        }
        return Unit.INSTANCE;
    }
}
