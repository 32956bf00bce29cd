/*
 * Adds nothing to UserDetailsGetSet, so it has LoginResponse's shape too.
 */
package com.elvolor.reecosys.userlogin.model;

public class UpdateProfileGetSet extends UserDetailsGetSet {
}
