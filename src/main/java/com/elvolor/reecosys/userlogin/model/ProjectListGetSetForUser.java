/*
 * Holds a reply listing projects: a message, a success flag and a list of DataGetSet entries, each
 * a set of int and string fields for one project. Both types start every field at zero, an empty
 * string or an empty list, so a freshly built object returns no nulls from its getters. The
 * accessors only read and assign fields; nothing here validates, parses or converts values.
 */
package com.elvolor.reecosys.userlogin.model;

import java.util.ArrayList;

public class ProjectListGetSetForUser {
    private String Message;
    private boolean Success;
    /**
     * Starts as an empty list, so callers can iterate it without a null check unless setData has
     * stored null.
     */
    private ArrayList<DataGetSet> Data;

    /**
     * A new object reports failure, with an empty message and an empty list, until it is filled.
     */
    public ProjectListGetSetForUser() {
        Message = "";
        Success = false;
        Data = new ArrayList<>();
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's data.
     */
    public ArrayList<DataGetSet> getData() {
        return Data;
    }

    /**
     * Keeps the reference it is given, null included, and later changes to that list show through
     * getData.
     */
    public void setData(ArrayList<DataGetSet> data) {
        Data = data;
    }

    /**
     * Static, so entries can be created without an enclosing ProjectListGetSetForUser instance.
     */
    public static class DataGetSet {
        private int id;
        private int developer_id;
        private String name;
        private String dummyname;
        private int status_id;
        private int total_floors;
        private String city;
        private String area;
        private String rera_no;
        /**
         * Kept as text; no date parsing happens in this class.
         */
        private String created_date;
        private String tikler;
        private String project_image;
        private String project_status;
        private String developer_name;
        /**
         * Held as a string, so any arithmetic needs the caller to parse it first.
         */
        private String starting_price;
        /**
         * An int rather than a boolean; this class gives its values no meaning and starts it at 0.
         */
        private int IsFavourite;
        /**
         * Month and year are separate strings next to the int possession_timeid, and nothing here
         * ties the three together.
         */
        private String possesion_month;
        private String possesion_year;
        private int possession_timeid;
        private String projectlink;
        private String sqft_area;
        private String projectypes;

        /**
         * Sets all 22 fields explicitly. The int assignments match Java's defaults, but the string
         * ones matter, since strings would otherwise start as null; an entry built here and never
         * filled reads as zeros and empty strings.
         */
        public DataGetSet() {
            id = 0;
            developer_id = 0;
            name = "";
            dummyname = "";
            status_id = 0;
            total_floors = 0;
            city = "";
            area = "";
            rera_no = "";
            created_date = "";
            tikler = "";
            project_image = "";
            project_status = "";
            developer_name = "";
            starting_price = "";
            IsFavourite = 0;
            possesion_month = "";
            possesion_year = "";
            possession_timeid = 0;
            projectlink = "";
            sqft_area = "";
            projectypes = "";
        }

        /**
         * Plain accessor pair; like every setter below, it stores the argument unchanged, null
         * included.
         */
        public String getProjectlink() {
            return projectlink;
        }

        public void setProjectlink(String projectlink) {
            this.projectlink = projectlink;
        }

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

        public String getDummyname() {
            return dummyname;
        }

        public void setDummyname(String dummyname) {
            this.dummyname = dummyname;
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

        public String getTikler() {
            return tikler;
        }

        public void setTikler(String tikler) {
            this.tikler = tikler;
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

        public int getIsFavourite() {
            return IsFavourite;
        }

        /**
         * The field name differs from the parameter only by case, so no this qualifier is needed.
         */
        public void setIsFavourite(int isFavourite) {
            IsFavourite = isFavourite;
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

        public String getSqft_area() {
            return sqft_area;
        }

        public void setSqft_area(String sqft_area) {
            this.sqft_area = sqft_area;
        }

        public String getProjectypes() {
            return projectypes;
        }

        public void setProjectypes(String projectypes) {
            this.projectypes = projectypes;
        }
    }
}
