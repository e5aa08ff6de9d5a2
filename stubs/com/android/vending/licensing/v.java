package com.android.vending.licensing;

/** Stand-in for the licence library's error codes. */
public enum v {
	/**
	 * The library's enum also has NON_MATCHING_UID after INVALID_PACKAGE_NAME, so the ordinals
	 * here differ.
	 */
	INVALID_PACKAGE_NAME,
	NOT_MARKET_MANAGED,
	CHECK_IN_PROGRESS,
	INVALID_PUBLIC_KEY,
	MISSING_PERMISSION
}
