package com.elvolor.reecosys.model;

import java.util.List;

public class ProjectTypeResponse {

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
        private int parent_id = 0;
        private String text = "";
        private boolean selected = false;

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
