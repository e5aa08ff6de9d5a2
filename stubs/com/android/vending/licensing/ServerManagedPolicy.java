package com.android.vending.licensing;

import android.content.Context;

/** Stand-in for the licence library's policy: keeps its values, decides nothing (the checker always refuses). */
public class ServerManagedPolicy {
	final Context context;
	final AESObfuscator obfuscator;

	public ServerManagedPolicy(final Context context, final AESObfuscator obfuscator) {
		this.context = context;
		this.obfuscator = obfuscator;
	}
}
