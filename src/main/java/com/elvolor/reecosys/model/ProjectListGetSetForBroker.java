/*
 * Holds a broker project-listing response: a message, a success flag and a list of project rows,
 * each a DataGetSet. A caller checks isSuccess and getMessage, then walks getData for the rows.
 * Every field has a default, so an object that was never filled reads as 0, false or "" rather
 * than null. A setter that is handed null still stores null.
 */
package com.elvolor.reecosys.model;

import java.util.ArrayList;

public class ProjectListGetSetForBroker {

    /**
     * Message, Success and Data keep their capitalised names because, with Gson (the converter
     * ApiClient installs), a field's name is its JSON key unless annotated. Renaming them changes
     * which keys are read.
     */
    private String Message;
    private boolean Success;
    /**
     * Starts as an empty list, so getData on a fresh object gives zero rows rather than null.
     * setData replaces the list itself and can put null back.
     */
    private ArrayList<DataGetSet> Data = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing through it changes this response.
     */
    public ArrayList<DataGetSet> getData() {
        return Data;
    }

    public void setData(ArrayList<DataGetSet> Data) {
        this.Data = Data;
    }

    /**
     * Static, so rows can be created without an outer response object; there is one instance per
     * project in the list.
     */
    public static class DataGetSet {

        /**
         * Numeric ids default to 0, so a row whose id was never set cannot be told apart from one
         * set to 0.
         */
        private int id = 0;
        private int developer_id = 0;
        private String name = "";
        private int status_id = 0;
        private int total_floors = 0;
        private String city = "";
        private String area = "";
        private String rera_no = "";
        private String created_date = "";
        private String project_image = "";
        private String project_status = "";
        private String developer_name = "";
        /**
         * Prices, dates, possession month and year are all text. Any arithmetic or ordering on
         * them needs parsing first, and that parsing must cope with the "" default.
         */
        private String starting_price = "";
        private int TotalInquery = 0;
        private String address = "";
        private String projectlink = "";
        /**
         * Defaults to false, so a row never given an approval value reads as not approved.
         */
        private boolean is_project_approved = false;
        private String possesion_month = "";
        private String possesion_year = "";
        /**
         * An int kept apart from the text possesion_month and possesion_year; setting one of these
         * fields leaves the others unchanged.
         */
        private int possession_timeid = 0;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeveloper_id() {
            return developer_id;
        }

        public void setDeveloper_id(int developer_id) {
            this.developer_id = developer_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProjectlink() {
            return projectlink;
        }

        public void setProjectlink(String projectlink) {
            this.projectlink = projectlink;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public int getTotal_floors() {
            return total_floors;
        }

        public void setTotal_floors(int total_floors) {
            this.total_floors = total_floors;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getRera_no() {
            return rera_no;
        }

        public void setRera_no(String rera_no) {
            this.rera_no = rera_no;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getProject_image() {
            return project_image;
        }

        public void setProject_image(String project_image) {
            this.project_image = project_image;
        }

        public String getProject_status() {
            return project_status;
        }

        public void setProject_status(String project_status) {
            this.project_status = project_status;
        }

        public String getDeveloper_name() {
            return developer_name;
        }

        public void setDeveloper_name(String developer_name) {
            this.developer_name = developer_name;
        }

        public String getStarting_price() {
            return starting_price;
        }

        public void setStarting_price(String starting_price) {
            this.starting_price = starting_price;
        }

        public int getTotalInquery() {
            return TotalInquery;
        }

        public void setTotalInquery(int TotalInquery) {
            this.TotalInquery = TotalInquery;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The getter is named isIs_project_approved by the boolean is-prefix rule applied to
         * is_project_approved. Callers must use this exact name.
         */
        public boolean isIs_project_approved() {
            return is_project_approved;
        }

        public void setIs_project_approved(boolean is_project_approved) {
            this.is_project_approved = is_project_approved;
        }

        public String getPossesion_month() {
            return possesion_month;
        }

        public void setPossesion_month(String possesion_month) {
            this.possesion_month = possesion_month;
        }

        public String getPossesion_year() {
            return possesion_year;
        }

        public void setPossesion_year(String possesion_year) {
            this.possesion_year = possesion_year;
        }

        public int getPossession_timeid() {
            return possession_timeid;
        }

        public void setPossession_timeid(int possession_timeid) {
            this.possession_timeid = possession_timeid;
        }
    }
}
