/*
 * Drives the Naver payment activity the way the billing code starts it: the request_fun extra in
 * the intent picks a product query, a purchase or a receipt lookup, and each answer is read from
 * the activity's result intent. First, NIAPActivity.putStore fills the stubbed Naver store with
 * two products and a flag that says whether purchases get paid. The receipt step reuses the order
 * id that a purchase returned, so those two steps run in order within one test.
 */
package com.torreno.iaplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nhn.android.appstore.iap.payment.NIAPActivity;
import com.torreno.erasegame.Game;
import com.torreno.iaplib.util.NaverPaymentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NaverPaymentTest {

	private static void putStore(boolean paid) throws Exception {
		// The boolean decides whether the stubbed store completes or cancels a purchase.
		NIAPActivity.putStore(new JSONArray()
				.put(new JSONObject().put("productCode", "gold_100").put("productName", "100 gold").put("productPrice", 1100))
				.put(new JSONObject().put("productCode", "gold_500").put("productName", "500 gold").put("productPrice", 4400)),
				paid);
	}

	/** Starts the payment activity with the intent's extras, as Android does. */
	private static NaverPaymentActivity start(Bundle extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaverPaymentActivity.class).putExtras(extras);
		// Only create() runs, so every result the tests read is already set by the end of
		// onCreate.
		return Robolectric.buildActivity(NaverPaymentActivity.class, intent).create().get();
	}

	private static Bundle purchase() {
		Bundle extras = new Bundle();
		extras.putInt("request_fun", NaverPaymentActivity.FUN_PURCHASE);
		extras.putString("product_code", "gold_100");
		extras.putInt("payment_price", 1100);
		return extras;
	}

	@Test
	public void productsInTheCatalogueComeBackInOneOrder() throws Exception {
		putStore(false);
		Bundle extras = new Bundle();
		extras.putInt("request_fun", NaverPaymentActivity.FUN_REQUEST_PRODUCTS);
		// gold_999 is not in the catalogue and is dropped; the rest keep the order of the request,
		// not the order of the catalogue.
		extras.putStringArrayList("product_codes", new ArrayList<String>(Arrays.asList("gold_500", "gold_999", "gold_100")));
		NaverPaymentActivity store = start(extras);
		assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
		Bundle result = shadowOf(store).getResultIntent().getExtras();
		assertEquals(0, result.getInt("iap_result"));
		assertEquals(NaverPaymentActivity.FUN_REQUEST_PRODUCTS, result.getInt("request_fun"));
		// The four lists run in parallel: index 0 is gold_500 at 4400 and index 1 is gold_100 at
		// 1100, and both titles and descriptions carry the product name.
		assertEquals(Arrays.asList("gold_500", "gold_100"), result.getStringArrayList("codes"));
		assertEquals(Arrays.asList(4400, 1100), result.getIntegerArrayList("prices"));
		assertEquals(Arrays.asList("500 gold", "100 gold"), result.getStringArrayList("titles"));
		assertEquals(Arrays.asList("500 gold", "100 gold"), result.getStringArrayList("descs"));
	}

	@Test
	public void anUnpaidPurchaseIsCancelledAndAPaidOneStillFailsItsSignatureCheck() throws Exception {
		putStore(false);
		NaverPaymentActivity store = start(purchase());
		// An unpaid purchase gives RESULT_CANCELED with iap_result 2, yet it still returns an
		// order id.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
		Bundle result = shadowOf(store).getResultIntent().getExtras();
		assertEquals(2, result.getInt("iap_result"));
		assertEquals("gold_100", result.getString("sku"));
		assertFalse(result.getString("order_id").isEmpty());

		putStore(true);
		store = start(purchase());
		assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
		result = shadowOf(store).getResultIntent().getExtras();
		// A paid purchase gives RESULT_OK but iap_result 1, not the 0 that the product query got.
		assertEquals(1, result.getInt("iap_result"));
		assertEquals(NaverPaymentActivity.FUN_PURCHASE, result.getInt("request_fun"));
		assertEquals("gold_100", result.getString("sku"));

		Bundle receipt = new Bundle();
		receipt.putInt("request_fun", NaverPaymentActivity.FUN_REQUEST_RECEIPT);
		// The purchase's order id becomes the payment_seq that the receipt lookup searches for.
		receipt.putString("payment_seq", result.getString("order_id"));
		store = start(receipt);
		assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
		assertEquals(1, shadowOf(store).getResultIntent().getIntExtra("iap_result", -1));
		assertEquals("gold_100", shadowOf(store).getResultIntent().getStringExtra("sku"));
	}

	@Test
	public void aReceiptForAnUnknownPaymentIsAnError() throws Exception {
		putStore(true);
		Bundle extras = new Bundle();
		extras.putInt("request_fun", NaverPaymentActivity.FUN_REQUEST_RECEIPT);
		extras.putString("payment_seq", "NP-unknown");
		NaverPaymentActivity store = start(extras);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
		// An unknown payment also reports iap_result 1, like the receipt above, so only
		// RESULT_CANCELED tells the two apart.
		assertEquals(1, shadowOf(store).getResultIntent().getIntExtra("iap_result", -1));
		assertEquals(NaverPaymentActivity.FUN_REQUEST_RECEIPT, shadowOf(store).getResultIntent().getIntExtra("request_fun", -1));
	}

	@Test
	public void anIntentWithNoRequestIsLoggedAndAnswersNothing() {
		// An empty bundle reads request_fun as 0, which matches no request: the activity logs this
		// under zeiap, sets no result and stays open.
		NaverPaymentActivity store = start(new Bundle());
		assertEquals(Arrays.asList("Invalid fun request: 0"), Game.log("zeiap"));
		assertNull(shadowOf(store).getResultIntent());
		assertFalse(store.isFinishing());
	}
}
