/* Stand-in for the Weibo client's answer to a share (a social service's data). */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
}
