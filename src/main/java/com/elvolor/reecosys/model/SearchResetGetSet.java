/*
 * Carries three id strings (main types, sub types and areas) together as one value, filled in a
 * single constructor call and adjustable one field at a time through the setters.
 */
package com.elvolor.reecosys.model;

public class SearchResetGetSet {
    private String mainTypeIds = "";
    private String subTypeIds = "";
    private String areaIds = "";

    /**
     * The "" initialisers are overwritten at once by these arguments, so passing null stores null.
     */
    public SearchResetGetSet(String mainTypeIds, String subTypeIds, String areaIds) {
        this.mainTypeIds = mainTypeIds;
        this.subTypeIds = subTypeIds;
        this.areaIds = areaIds;
    }

    public String getMainTypeIds() {
        return mainTypeIds;
    }

    public void setMainTypeIds(String mainTypeIds) {
        this.mainTypeIds = mainTypeIds;
    }

    public String getSubTypeIds() {
        return subTypeIds;
    }

    public void setSubTypeIds(String subTypeIds) {
        this.subTypeIds = subTypeIds;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }
}
