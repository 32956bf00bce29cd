// Plain stand-in for the Facebook login SDK (not rebuilt): a profile (never filled).
package com.facebook;

public class Profile {
}
