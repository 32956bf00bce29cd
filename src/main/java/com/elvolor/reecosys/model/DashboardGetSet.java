package com.elvolor.reecosys.model;

/**
 * Holds one dashboard entry's text, value, colour string and icon number, all set once in the
 * constructor and only read afterwards, since no setters exist.
 */
public class DashboardGetSet {

    private String text;
    private String value;
    private String color;
    private int icon;

    public DashboardGetSet(String text, String value, String color, int icon) {
        this.text = text;
        this.value = value;
        this.color = color;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }
}
