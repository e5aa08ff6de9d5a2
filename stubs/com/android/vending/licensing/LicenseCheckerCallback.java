package com.android.vending.licensing;

/** Stand-in for the licence library's callback: a() allow, b() don't allow, a(v) error. */
public interface LicenseCheckerCallback {
	void a();

	void b();

	void a(v errorCode);
}
