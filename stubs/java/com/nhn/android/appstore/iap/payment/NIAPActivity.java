/*
 * Stand-in for the Naver store's payment activity (a billing service, not reached here). Requests
 * answer through the subclass's callbacks with the store's JSON. Products come from the catalogue
 * that putStore put there; a payment is cancelled unpaid unless putStore set payments paid, and a
 * paid one completes with an empty signature.
 */
package com.nhn.android.appstore.iap.payment;

import android.app.Activity;
import android.util.Log;

import com.nhn.android.appstore.iap.code.NIAPRequestType;
import com.nhn.android.appstore.iap.result.NIAPResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class NIAPActivity extends Activity {
	private static final String TAG = "NaverIAP";
	private static final String NO_SIGNATURE = "{\"signature\":\"\"}";
	private static JSONArray sCatalogue = new JSONArray();
	private static boolean sPaid = false;
	private static final Map<String, JSONObject> sReceipts = new HashMap<String, JSONObject>();
	private static int sNextPaymentSeq = 1;

	/** Puts the store's products (productCode, productName, productPrice) and whether payments are paid. */
	public static void putStore(JSONArray catalogue, boolean paid) {
		sCatalogue = catalogue;
		sPaid = paid;
	}

	public abstract void onError(NIAPResult result);

	public abstract void onPaymentCanceled(NIAPResult result);

	public abstract void onPaymentCompleted(NIAPResult result);

	public abstract void onReceivedPaymentSeq(NIAPResult result);

	public abstract void onReceivedLicenses(NIAPResult result);

	public abstract void onReceivedProductInfos(NIAPResult result);

	public abstract void onReceivedReceipt(NIAPResult result);

	protected void initialize(String appCode, String iapKey) {
		Log.i(TAG, "initialize " + appCode);
	}

	protected void requestProductInfos(ArrayList<String> productCodes) throws JSONException {
		Log.i(TAG, "requestProductInfos " + productCodes);
		JSONArray valid = new JSONArray();
		JSONArray invalid = new JSONArray();
		for (String code : productCodes) {
			JSONObject product = null;
			for (int i = 0; i < sCatalogue.length(); i++) {
				if (code.equals(sCatalogue.getJSONObject(i).getString("productCode"))) {
					product = sCatalogue.getJSONObject(i);
				}
			}
			if (product != null) {
				valid.put(product);
			} else {
				invalid.put(code);
			}
		}
		JSONObject result = new JSONObject().put("valid", valid).put("invalid", invalid);
		onReceivedProductInfos(new NIAPResult(NIAPRequestType.REQUEST_PRODUCT_INFOS, result.toString(), "{}"));
	}

	/**
	 * The answer comes before this returns, with no payment screen, and productCode and
	 * paymentPrice are not checked against the catalogue; a real store payment goes through the
	 * store with the user.
	 */
	protected void requestPayment(String productCode, int paymentPrice, String developerPayload) throws JSONException {
		Log.i(TAG, "requestPayment " + productCode + " " + paymentPrice);
		JSONObject receipt = new JSONObject()
				.put("paymentSeq", "NP" + sNextPaymentSeq++)
				.put("productCode", productCode)
				.put("paymentPrice", paymentPrice)
				.put("developerPayload", developerPayload);
		String result = new JSONObject().put("receipt", receipt).toString();
		if (sPaid) {
			sReceipts.put(receipt.getString("paymentSeq"), receipt);
			onPaymentCompleted(new NIAPResult(NIAPRequestType.REQUEST_PAYMENT, result, NO_SIGNATURE));
		} else {
			onPaymentCanceled(new NIAPResult(NIAPRequestType.REQUEST_PAYMENT, result, "{}"));
		}
	}

	protected void requestReceipt(String paymentSeq) throws JSONException {
		Log.i(TAG, "requestReceipt " + paymentSeq);
		JSONObject receipt = sReceipts.get(paymentSeq);
		if (receipt == null) {
			JSONObject error = new JSONObject().put("code", "ERS404").put("message", "unknown payment " + paymentSeq);
			onError(new NIAPResult(NIAPRequestType.REQUEST_RECEIPT, error.toString(), "{}"));
		} else {
			String result = new JSONObject().put("receipt", receipt).toString();
			onReceivedReceipt(new NIAPResult(NIAPRequestType.REQUEST_RECEIPT, result, NO_SIGNATURE));
		}
	}
}
