/* Stand-in for a Nanigans event parameter (a tracking service's data): it keeps its value. */
package com.nanigans.android.sdk;

public class NanigansEventParameter {
	private final String value;

	public NanigansEventParameter(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
