package com.elvolor.reecosys.model;

import java.util.List;

/**
 * Wraps a success flag and a list of notifications, each with a created date, a text and a type,
 * all kept as plain strings.
 */
public class NotificationResponse {

    private boolean Success = false;
    /**
     * No default, so getData may return null.
     */
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String created_date = "";
        private String notification_text = "";
        private String notification_type = "";

        public String getCreated_date() {
            return created_date;
        }

        public String getNotification_text() {
            return notification_text;
        }

        public String getNotification_type() {
            return notification_type;
        }
    }
}
