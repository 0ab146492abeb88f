/* Stand-in for the Naver store's signature check: an RSA (SHA1withRSA) signature over the data. */
package com.nhn.android.appstore.iap.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class AppstoreSecurity {
	/** The key is base64 X.509, the signature base64; anything that fails to read does not verify. */
	public static boolean verify(String base64PublicKey, String signedData, String signature) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}
}
