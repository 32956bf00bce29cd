package com.elvolor.reecosys.model;

import java.util.List;

/**
 * Wraps a success flag and a read-only list of cities by id and name; unlike the area list, it has
 * no selected flag.
 */
public class CityResponse {

    private boolean Success = false;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int id = 0;
        private String city_name = "";

        public int getId() {
            return id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
