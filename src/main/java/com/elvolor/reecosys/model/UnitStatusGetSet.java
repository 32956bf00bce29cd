/*
 * Holds a success flag and a list of unit statuses, each an id paired with a status label that can
 * also be set directly.
 */
package com.elvolor.reecosys.model;

import java.util.ArrayList;

public class UnitStatusGetSet {

    private boolean Success = false;
    /**
     * Null until filled, unlike each entry's fields, which start at 0 and empty text.
     */
    private ArrayList<DataGetSet> Data;

    public boolean isSuccess() {
        return Success;
    }

    public ArrayList<DataGetSet> getData() {
        return Data;
    }

    public static class DataGetSet {

        private int id = 0;
        private String unit_status = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUnit_status() {
            return unit_status;
        }

        public void setUnit_status(String unit_status) {
            this.unit_status = unit_status;
        }
    }
}
