package com.android.vending.licensing;

/** Stand-in for the licence library's callback under its short name. */
public interface i extends LicenseCheckerCallback {
}
