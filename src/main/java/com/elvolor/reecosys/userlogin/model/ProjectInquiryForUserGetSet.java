/*
 * Holds a success flag and a list of inquiry entries, each giving a project's id, name, image,
 * area and city along with the message sent, its status and its creation date as text.
 */
package com.elvolor.reecosys.userlogin.model;

import java.util.List;

public class ProjectInquiryForUserGetSet {

    private boolean Success = false;
    /**
     * Null until filled; each entry's strings start empty and project_id at 0, so a field that is
     * never filled reads as empty text, not null.
     */
    private List<DataGetSet> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataGetSet> getData() {
        return Data;
    }

    public static class DataGetSet {

        private int project_id = 0;
        private String projectName = "";
        private String project_image = "";
        private String area = "";
        private String city = "";
        private String message = "";
        /**
         * Plain text; nothing here limits it to a fixed set of values.
         */
        private String inquirystatus = "";
        private String created_date = "";

        public int getProject_id() {
            return project_id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProject_image() {
            return project_image;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getMessage() {
            return message;
        }

        public String getInquirystatus() {
            return inquirystatus;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
