package com.elvolor.reecosys;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name, prefixed with the application package so it is unique to this app.
     */
    public static final String C2D_MESSAGE = "com.elvolor.reecosys.permission.C2D_MESSAGE";
  }
}
