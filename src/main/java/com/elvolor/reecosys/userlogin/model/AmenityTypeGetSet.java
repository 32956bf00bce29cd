package com.elvolor.reecosys.userlogin.model;

/**
 * Reply of getAmenityType, which the app never calls, so no member is read.
 */
public class AmenityTypeGetSet {
}
