/* Stand-in for a Weibo share's text (a social service's data). */
package com.sina.weibo.sdk.api;

public class TextObject {
	public String text;
}
