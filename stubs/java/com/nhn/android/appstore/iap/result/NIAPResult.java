/* Stand-in for the Naver store's answer to a request: its type, result JSON and extra JSON. */
package com.nhn.android.appstore.iap.result;

import com.nhn.android.appstore.iap.code.NIAPRequestType;

public class NIAPResult {
	private final NIAPRequestType requestType;
	private final String result;
	private final String extraValue;

	public NIAPResult(NIAPRequestType requestType, String result, String extraValue) {
		this.requestType = requestType;
		this.result = result;
		this.extraValue = extraValue;
	}

	public NIAPRequestType getRequestType() {
		return requestType;
	}

	public String getResult() {
		return result;
	}

	public String getExtraValue() {
		return extraValue;
	}
}
