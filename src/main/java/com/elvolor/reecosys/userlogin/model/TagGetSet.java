/*
 * Tag made of an id, a name and a type, all fixed by the constructor with no setters; nothing here
 * checks them for null.
 */
package com.elvolor.reecosys.userlogin.model;

public class TagGetSet {

    private int id;
    private String name;
    private String type;

    public TagGetSet(int id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
