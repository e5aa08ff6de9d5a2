package com.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the licence server, which always refuses: every check posts "don't allow" to the
 * main looper. Nothing makes it allow.
 */
public class LicenseChecker {
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Ignores all three arguments; the library's checker keeps the policy and decodes the key to
	 * verify answers.
	 */
	public LicenseChecker(final Context context, final ServerManagedPolicy policy, final String publicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		this.handler.post(callback::b);
	}

	/** Drops the answers not yet delivered. */
	public void onDestroy() {
		this.handler.removeCallbacksAndMessages(null);
	}
}
