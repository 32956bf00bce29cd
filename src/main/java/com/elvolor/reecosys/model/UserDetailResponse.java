/*
 * Adds nothing to LoginResponse, so it reads exactly as a login reply does.
 */
package com.elvolor.reecosys.model;

public class UserDetailResponse extends LoginResponse {
}
