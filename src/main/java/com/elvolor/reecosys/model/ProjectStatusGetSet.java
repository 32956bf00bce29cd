package com.elvolor.reecosys.model;

import java.util.ArrayList;

public class ProjectStatusGetSet {

    private boolean Success = false;
    private ArrayList<DataGetSet> Data;

    public boolean isSuccess() {
        return Success;
    }

    public ArrayList<DataGetSet> getData() {
        return Data;
    }

    public static class DataGetSet {

        private int id = 0;
        private String text = "";
        private boolean selected = false;

        public int getId() {
            return id;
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
