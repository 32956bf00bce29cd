package com.elvolor.reecosys.model;

import java.util.List;

/**
 * Wraps a success flag and a list of areas, each with an id, a name and a selected flag the client
 * can toggle.
 */
public class AreaResponse {

    private boolean Success = false;
    /**
     * No default, so getData returns null when the list was never filled.
     */
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int id = 0;
        private String area_name = "";
        private boolean selected = false;

        public int getId() {
            return id;
        }

        public String getArea_name() {
            return area_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
