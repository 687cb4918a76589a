/*
 * Serializable province name with its city names, plus an array-to-list helper.
 */
package com.mironor.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省份及其城市
 */
public class ProvinceInfo implements Serializable {
    private String province;
    private String[] city;

    public String getProvince() {
        return province;
    }

    public String[] getCity() {
        return city;
    }

    /**
     * Copies into a new ArrayList, so the result can be modified, and null input gives an empty
     * list. It reads its argument, not the city field.
     */
    public List<String> convert2List(String[] cities) {
        List<String> list = new ArrayList<>();
        if (cities != null) {
            list.addAll(Arrays.asList(cities));
        }
        return list;
    }
}
