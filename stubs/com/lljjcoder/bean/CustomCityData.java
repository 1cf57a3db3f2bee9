// Stand-in for citypicker's city data item (com.lljjcoder, not served here), written from the
// project's callers: a province, city or district with its id, name and the items under it.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CustomCityData {
    public String id;
    public String name;
    public List<CustomCityData> children = new ArrayList<>();

    public CustomCityData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The wheels show each item by its name. */
    @Override
    public String toString() {
        return name;
    }
}
