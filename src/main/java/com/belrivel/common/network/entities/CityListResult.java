/*
 * API response whose datas groups AreaBean lists under string keys. getDatas flattens the groups
 * and getLetters lists the keys.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityListResult extends ApiResponse {
    public CityListResult(int httpStatus, String statusMessage) {
        super(httpStatus, statusMessage);
    }

    public Map<String, List<AreaListResult.AreaBean>> datas;

    public List<String> letters;

    /**
     * Builds a new list on each call by joining every non-empty group in the map's iteration
     * order. Null or empty datas gives an empty list.
     */
    public List<AreaListResult.AreaBean> getDatas() {
        List<AreaListResult.AreaBean> data = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (List<AreaListResult.AreaBean> value : datas.values()) {
                if (value != null && value.size() > 0) {
                    data.addAll(value);
                }
            }
        }
        return data;
    }

    /**
     * Caches the key list in letters. A non-empty value is returned as is; otherwise the non-null
     * keys are collected and stored, and an empty result is rebuilt on the next call.
     */
    public List<String> getLetters() {
        if (letters != null && letters.size() > 0) {
            return letters;
        }
        letters = new ArrayList<>();
        if (datas != null && !datas.isEmpty()) {
            for (String s : datas.keySet()) {
                if (s != null) {
                    letters.add(s);
                }
            }
            return letters;
        }
        return letters;
    }
}
