/* Stand-in for the Naver store's request types. */
package com.nhn.android.appstore.iap.code;

public enum NIAPRequestType {
	REQUEST_PRODUCT_INFOS("product infos"),
	REQUEST_PAYMENT("payment"),
	REQUEST_RECEIPT("receipt");

	private final String desc;

	NIAPRequestType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
