/*
 * Holds a success flag and a list of project status entries, each with the members of
 * FilterResponse.DataBean.ProjectStatusBean.
 */
package com.elvolor.reecosys.model;

import java.util.ArrayList;

public class ProjectStatusGetSet {

    private boolean Success = false;
    /**
     * Null until something fills it, so check it before iterating.
     */
    private ArrayList<DataGetSet> Data;

    public boolean isSuccess() {
        return Success;
    }

    public ArrayList<DataGetSet> getData() {
        return Data;
    }

    public static class DataGetSet extends FilterResponse.DataBean.ProjectStatusBean {
    }
}
