/*
 * Wraps a list of units: a message, a success flag and DataGetSet rows. Each row carries a unit's
 * ids, areas, room counts, prices and hold details. The list starts empty and every row field has
 * a non-null default, so a fresh object can be read without null checks. A setter given null still
 * stores null.
 */
package com.elvolor.reecosys.model;

import java.util.ArrayList;

public class UnitForDeveloperGetSet {

    private String Message = "";
    private boolean Success = false;
    /**
     * Starts empty, so a fresh response iterates as zero rows. getData hands back this same list,
     * and setData can replace it, including with null.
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

    public ArrayList<DataGetSet> getData() {
        return Data;
    }

    public void setData(ArrayList<DataGetSet> Data) {
        this.Data = Data;
    }

    public static class DataGetSet {

        /**
         * id, project_id and unit_status_id are ints defaulting to 0, so an unset id reads the
         * same as an id of 0.
         */
        private int id = 0;
        private int project_id = 0;
        private int unit_status_id = 0;
        private String unit_name = "";
        /**
         * The three area values are strings, so they compare as text unless parsed first. Any
         * unset one is "".
         */
        private String superbuiltup_area = "";
        private String builtup_area = "";
        private String carpet_area = "";
        /**
         * Room counts are ints starting at 0, so a row with no counts set reads as zero of each.
         */
        private int noof_bedroom = 0;
        private int noof_bathroom = 0;
        private int noof_balcony = 0;
        private int noofwashroom = 0;
        /**
         * Prices are text and stay "" until set, so any numeric use must parse them and handle the
         * empty case.
         */
        private String expected_price = "";
        private String price_persqft = "";
        private String created_date = "";
        private String unit_status = "";
        /**
         * Unlike the int ids above, this one is a String. Comparing it with an int id needs a
         * conversion, and "" cannot be parsed as a number.
         */
        private String holdby_broker_id = "";
        /**
         * onhold_date and holdby_brokername stay "" until set, so an empty check distinguishes a
         * filled hold field from an untouched one.
         */
        private String onhold_date = "";
        private String holdby_brokername = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public int getUnit_status_id() {
            return unit_status_id;
        }

        public void setUnit_status_id(int unit_status_id) {
            this.unit_status_id = unit_status_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getSuperbuiltup_area() {
            return superbuiltup_area;
        }

        public void setSuperbuiltup_area(String superbuiltup_area) {
            this.superbuiltup_area = superbuiltup_area;
        }

        public String getBuiltup_area() {
            return builtup_area;
        }

        public void setBuiltup_area(String builtup_area) {
            this.builtup_area = builtup_area;
        }

        public String getCarpet_area() {
            return carpet_area;
        }

        public void setCarpet_area(String carpet_area) {
            this.carpet_area = carpet_area;
        }

        public int getNoof_bedroom() {
            return noof_bedroom;
        }

        public void setNoof_bedroom(int noof_bedroom) {
            this.noof_bedroom = noof_bedroom;
        }

        public int getNoof_bathroom() {
            return noof_bathroom;
        }

        public void setNoof_bathroom(int noof_bathroom) {
            this.noof_bathroom = noof_bathroom;
        }

        public int getNoof_balcony() {
            return noof_balcony;
        }

        public void setNoof_balcony(int noof_balcony) {
            this.noof_balcony = noof_balcony;
        }

        public int getNoofwashroom() {
            return noofwashroom;
        }

        public void setNoofwashroom(int noofwashroom) {
            this.noofwashroom = noofwashroom;
        }

        public String getExpected_price() {
            return expected_price;
        }

        public void setExpected_price(String expected_price) {
            this.expected_price = expected_price;
        }

        public String getPrice_persqft() {
            return price_persqft;
        }

        public void setPrice_persqft(String price_persqft) {
            this.price_persqft = price_persqft;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getUnit_status() {
            return unit_status;
        }

        public void setUnit_status(String unit_status) {
            this.unit_status = unit_status;
        }

        public String getHoldby_broker_id() {
            return holdby_broker_id;
        }

        public void setHoldby_broker_id(String holdby_broker_id) {
            this.holdby_broker_id = holdby_broker_id;
        }

        public String getOnhold_date() {
            return onhold_date;
        }

        public void setOnhold_date(String onhold_date) {
            this.onhold_date = onhold_date;
        }

        public String getHoldby_brokername() {
            return holdby_brokername;
        }

        public void setHoldby_brokername(String holdby_brokername) {
            this.holdby_brokername = holdby_brokername;
        }
    }
}
