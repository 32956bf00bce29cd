/*
 * Reuses LoginResponse unchanged, adding no members, under this package.
 */
package com.elvolor.reecosys.userlogin.model;

import com.elvolor.reecosys.model.LoginResponse;

public class UserDetailsGetSet extends LoginResponse {
}
