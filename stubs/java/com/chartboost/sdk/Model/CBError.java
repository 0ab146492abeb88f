/* Stand-in for Chartboost's error types (an ad service's data). */
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError { NETWORK_FAILURE }

	public enum CBClickError { }
}
