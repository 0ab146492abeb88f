package com.torreno.iaplib;

/**
 * Per-build Naver store settings: each build puts the app code, IAP key and the store's public key
 * (base64, X.509) here.
 */
public class IAPManagerNaver {
	/**
	 * These are compile-time constants, so classes using them must be recompiled when they change.
	 */
	public static final String APP_CODE = "YOUR_APP_CODE";
	public static final String IAP_KEY = "YOUR_IAP_KEY";
	public static final String PUBLIC_KEY = "YOUR_PUBLIC_KEY";
}
