/*
 * Holds a success flag and a list of project types; each entry reuses
 * FilterResponse.DataBean.ProjectTypeBean unchanged.
 */
package com.elvolor.reecosys.model;

import java.util.List;

public class ProjectTypeResponse {

    private boolean Success = false;
    /**
     * Null until filled; getData returns this same list, not a copy.
     */
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean extends FilterResponse.DataBean.ProjectTypeBean {
    }
}
