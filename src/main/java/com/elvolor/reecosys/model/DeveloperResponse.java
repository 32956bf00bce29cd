package com.elvolor.reecosys.model;

import java.util.List;

/**
 * Holds only a developer list, with no success flag or message, so this object alone cannot tell
 * an empty result from a failed one.
 */
public class DeveloperResponse {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Every field has a setter, so entries can also be built or edited on the client.
     */
    public static class DataBean {

        private int id = 0;
        private String name = "";
        private boolean selected = false;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
