package com.elvolor.reecosys.model;

import java.util.ArrayList;

/**
 * Wraps a success flag and a list of developers whose selection and request state the client can
 * change in place.
 */
public class DeveloperGetSet {

    private boolean Success = false;
    /**
     * Declared as ArrayList rather than List, and left null when absent.
     */
    private ArrayList<DeveloperDataGetSet> Data;

    public boolean isSuccess() {
        return Success;
    }

    public ArrayList<DeveloperDataGetSet> getData() {
        return Data;
    }

    public static class DeveloperDataGetSet {

        private int id = 0;
        private String name = "";
        private boolean selected = false;
        /**
         * Boxed like RequestUpdateResponse's: null until a request was sent, then true or false.
         */
        private Boolean is_authorized_request = null;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returns the boxed value, so using it directly in an if or with ! throws
         * NullPointerException while it is still null; compare with Boolean.TRUE instead.
         */
        public Boolean isIs_authorized_request() {
            return is_authorized_request;
        }

        public void setIs_authorized_request(Boolean is_authorized_request) {
            this.is_authorized_request = is_authorized_request;
        }
    }
}
