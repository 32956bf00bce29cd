/*
 * Holds the search filter's ten values, all as strings, set once through the constructor and read
 * back through the getters.
 */
package com.elvolor.reecosys.userlogin.model;

public class BasicFilterGetSet {

    private String search;
    private String city;
    private String area;
    private String project_type;
    private String project_type_string;
    /**
     * Prices and built-up areas are kept as text, so nothing here checks that they are numbers or
     * that a minimum does not exceed its maximum.
     */
    private String min_price;
    private String max_price;
    private String min_built_area;
    private String max_built_area;
    private String project_status;

    /**
     * Ten String parameters in a row: swapping two still compiles and stores each value under the
     * wrong name, and any null is stored as is.
     */
    public BasicFilterGetSet(String search, String city, String area, String project_type, String project_type_string,
                             String min_price, String max_price, String min_built_area, String max_built_area, String project_status) {
        this.search = search;
        this.city = city;
        this.area = area;
        this.project_type = project_type;
        this.project_type_string = project_type_string;
        this.min_price = min_price;
        this.max_price = max_price;
        this.min_built_area = min_built_area;
        this.max_built_area = max_built_area;
        this.project_status = project_status;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getProject_type_string() {
        return project_type_string;
    }

    public String getMin_built_area() {
        return min_built_area;
    }

    public String getMax_built_area() {
        return max_built_area;
    }
}
