/*
 * Holds a success flag and a list of purposes, each an id and a label plus a selected flag.
 */
package com.elvolor.reecosys.userlogin.model;

import java.util.List;

public class ProjectPurposeResponse {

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
        private String purpose = "";
        /**
         * The only field with a setter, so a list can record a choice on its own entries; it
         * starts false.
         */
        private boolean selected = false;

        public int getId() {
            return id;
        }

        public String getPurpose() {
            return purpose;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
