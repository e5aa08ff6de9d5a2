package com.android.vending.licensing;

/** Stand-in for the licence library's obfuscator: keeps its values, does no crypto. */
public class AESObfuscator {
	final byte[] salt;
	final String applicationId;
	final String deviceId;

	/**
	 * The library's constructor derives its AES key here; this one derives none, so it cannot
	 * fail.
	 */
	public AESObfuscator(final byte[] salt, final String applicationId, final String deviceId) {
		this.salt = salt;
		this.applicationId = applicationId;
		this.deviceId = deviceId;
	}
}
