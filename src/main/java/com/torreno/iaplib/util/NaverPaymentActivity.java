/*
 * Runs one in-app store request per launch and returns its outcome to the activity that started
 * it. onCreate reads the request_fun extra and issues a product info, payment or receipt request.
 * The store library then calls one of the result handlers, which parses the returned JSON, sets a
 * result Bundle and finishes. Every result Bundle carries iap_result, where 0 is success, 1 is
 * failure and 2 is a cancel by the user, plus request_fun naming the request. Payment and receipt
 * results count as success only when their signature also verifies.
 */
package com.torreno.iaplib.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.nhn.android.appstore.iap.code.NIAPRequestType;
import com.nhn.android.appstore.iap.payment.NIAPActivity;
import com.nhn.android.appstore.iap.result.NIAPResult;
import com.nhn.android.appstore.iap.util.AppstoreSecurity;
import com.torreno.iaplib.IAPManagerNaver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 결제처리에 대한 액티비티입니다.
*
*/
public class NaverPaymentActivity extends NIAPActivity {
	
    // 전달할 펑션 아이디
    //
    public static final int FUN_REQUEST_PRODUCTS = 1;
    /**
     * These ids travel both ways. The caller puts one in request_fun to pick the request, and
     * every result Bundle echoes one back. onError sends 0 when the request type matches none of
     * them.
     */
    public static final int FUN_PURCHASE         = 2;
    public static final int FUN_REQUEST_RECEIPT  = 3;
    
    static final String TAG = "zeiap";

    // 액티비티 생성 처리.
    //
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try {
            super.onCreate(savedInstanceState);

            // The store library is set up with the app code and key before any request below is
            // made.
            initialize(IAPManagerNaver.APP_CODE, IAPManagerNaver.IAP_KEY);

            // Any exception in this method, such as missing extras, is caught and printed, and no
            // result is set here.
            Bundle extras = getIntent().getExtras();
            // Bundle.getInt gives 0 when request_fun is absent, which falls to the default branch
            // and only logs.
            int fun = extras.getInt("request_fun");

            switch (fun) {

            case FUN_REQUEST_PRODUCTS:
                {
                    ArrayList<String> productCodes = extras.getStringArrayList("product_codes");                
                    requestProductInfos(productCodes);
                }
                break;

            case FUN_PURCHASE:
                {
                    String productCode = extras.getString("product_code");
                    int paymentPrice = extras.getInt("payment_price");
                    String developerPayload = "extra value"; // 개발사에서 임의로 결제 정보와 함께 전달할 수 있는 값.
                    // Every payment carries the same fixed payload string.
                    requestPayment(productCode, paymentPrice, developerPayload);
                }
                break;

            case FUN_REQUEST_RECEIPT:
                {
                    String paymentSeq = extras.getString("payment_seq");            
                    requestReceipt(paymentSeq);
                }
                break;

            default:
                Log.e(TAG, "Invalid fun request: " + fun);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a failed request with iap_result 1 and RESULT_CANCELED, whatever the request type
     * was.
     */
    public void onError(NIAPResult result) {
        this.printErrorResult(result);
    
        // 콜백 처리
        //
        int fun = 0;
        
        // The request type is mapped before the result JSON is parsed, so the caller receives the
        // original request id even when that JSON can't be parsed.
        try {
            NIAPRequestType requestType = result.getRequestType();
            if (requestType == NIAPRequestType.REQUEST_PRODUCT_INFOS) {
                fun = FUN_REQUEST_PRODUCTS;
            } else if (requestType == NIAPRequestType.REQUEST_PAYMENT) {
                fun = FUN_PURCHASE;
            } else if (requestType == NIAPRequestType.REQUEST_RECEIPT) {
                fun = FUN_REQUEST_RECEIPT;
            }

            JSONObject resultJson = new JSONObject(result.getResult());
            String code = resultJson.getString("code");
            String message = resultJson.getString("message");

            Log.e(TAG, "errorCode:" + code + " errorMessage: " + message);

        } catch (Exception e) {            
            // A parse failure is only logged, so the result below is still sent.
            Log.e(TAG, e.getMessage());
        }
        
        // send result
        Bundle data = new Bundle();          
        data.putInt("iap_result", 1);
        data.putInt("request_fun", fun);

        Intent intent = new Intent();                        
        intent.putExtras(data);
        // RESULT_CANCELED together with request_fun lets the caller tell which request failed, and
        // finish returns control to the caller.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
    
    public void onPaymentCanceled(NIAPResult result) {
        // 사용자가 직접 결제창에서 취소버튼을 클릭하여 결제를 취소한 경우 호출됩니다.
        Toast.makeText(this, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd.", Toast.LENGTH_SHORT).show();
        Log.d("NIAP", "onPaymentCanceled");

        // 콜백 처리
        //
        int errorCode = 2;
        int fun = FUN_PURCHASE;
        String orderId = "";
        String sku = "";
        
        try {
            // Cancel results are parsed for the same receipt fields as a completed payment, so
            // order_id and sku can be returned with the cancel.
            JSONObject resultJson = new JSONObject(result.getResult());
            JSONObject receipt = resultJson.getJSONObject("receipt");
            orderId = receipt.getString("paymentSeq");
            sku = receipt.getString("productCode");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            errorCode = 1;
            
        }
        
        // send result
        Bundle data = new Bundle();          
        data.putInt("iap_result", errorCode);
        data.putInt("request_fun", fun);
        data.putString("order_id", orderId);
        data.putString("sku", sku);

        Intent intent = new Intent();                        
        intent.putExtras(data);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Sends RESULT_OK even when iap_result is 1, so the caller has to check iap_result rather than
     * the result code.
     */
    public void onPaymentCompleted(NIAPResult result) {
        // 사용자가 결제창에서 결제를 완료했을 경우 호출됩니다.
        // 결제 결과와 함께 요청받은 데이터가 넘어 옵니다.

        // 콜백 처리
        //

        int errorCode = 0;
        String orderId = "";
        String sku = "";
        
        try {
            JSONObject resultJson = new JSONObject(result.getResult());
            JSONObject receipt = resultJson.getJSONObject("receipt");
            orderId = receipt.getString("paymentSeq");
            sku = receipt.getString("productCode");
            

        } catch (Exception e) {
            this.printErrorResult(result);
            Log.e(TAG, e.getMessage());
            errorCode = 1;
        }

        // This check runs even after a parse failure. verifySignature then parses the same JSON
        // again and returns false, so errorCode stays 1. A failed check alone also sets 1, while
        // order_id and sku are still filled in.
        boolean bVerifySucc = verifySignature(result);
        if (!bVerifySucc) {
            errorCode = 1;
        }
        
        // send result
        Bundle data = new Bundle();          
        data.putInt("iap_result", errorCode);
        data.putInt("request_fun", FUN_PURCHASE);
        data.putString("order_id", orderId);
        data.putString("sku", sku);
        
        Intent intent = new Intent();                        
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    
    public void onReceivedPaymentSeq(NIAPResult result) {
        /**
         * 결제 승인 요청후 결제 결과가 정상적으로 확인된 경우 호출됩니다.
         * 결제 결과와 함께 결제 완료시 사용된 일련번호가 넘어옵니다. 
         */
    }
    
    public void onReceivedLicenses(NIAPResult result) {
        /**
         *  구매한 컨텐츠 아이템의 라이센스 정보요청에 대한 결과값입니다.
         */
    }

    
    public void onReceivedProductInfos(NIAPResult result) {
        /* 상품정보 조회 요청에 대한 결과입니다.  
         * 각 상품별 상세조회 결과를 제공합니다.
         */

        // 콜백 처리
        //
        ArrayList<String> productIds = new ArrayList<String>();
        ArrayList<Integer> productPrices = new ArrayList<Integer>();
        ArrayList<String> productTitles = new ArrayList<String>();
        ArrayList<String> productDescs = new ArrayList<String>();

        int errorCode = 0;

        try {
            Log.d(TAG, "onReceivedProductInfos");
            JSONObject resultJson = new JSONObject(result.getResult());
            // Only the array under valid is read.
            JSONArray validProductDetails = resultJson.getJSONArray("valid");

            for (int i=0; i < validProductDetails.length(); ++i) {
                JSONObject productDetailJson = validProductDetails.getJSONObject(i);
                Integer price = productDetailJson.getInt("productPrice");
                String title = productDetailJson.getString("productName");
                String desc = productDetailJson.getString("productName");
                String productId = productDetailJson.getString("productCode");

                productIds.add(productId);
                productPrices.add(price);
                productTitles.add(title);
                productDescs.add(desc);

                Log.d(TAG, "onQueryInventoryFinished: " + "sku:" + productId);
            }
        } catch (Exception e) {
            this.printErrorResult(result);
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            errorCode = 1;
        }

        // send result
        Bundle data = new Bundle();          
        data.putInt("iap_result", errorCode);
        data.putInt("request_fun", FUN_REQUEST_PRODUCTS);
        // The result keys here are codes, prices, titles and descs, which differ from the
        // product_codes request extra.
        data.putStringArrayList("codes", productIds);
        data.putIntegerArrayList("prices", productPrices);
        data.putStringArrayList("titles", productTitles);
        data.putStringArrayList("descs", productDescs);
        
        Intent intent = new Intent();                        
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);
        finish();                
    }
    
    /**
     * Uses the same receipt parsing and signature check as onPaymentCompleted, but reports the
     * result as FUN_REQUEST_RECEIPT.
     */
    public void onReceivedReceipt(NIAPResult result) {
        /*거래 영수증 조회 결과입니다.*/
        
        // 콜백 처리
        //
        int errorCode = 0;
        String orderId = "";
        String sku = "";
        
        try {
            JSONObject resultJson = new JSONObject(result.getResult());
            JSONObject receipt = resultJson.getJSONObject("receipt");
            orderId = receipt.getString("paymentSeq");
            sku = receipt.getString("productCode");
        } catch (Exception e) {
            this.printErrorResult(result);
            Log.e(TAG, e.getMessage());
            errorCode = 1;
        }

        // This is reached even when the receipt could not be read. Verification then fails as
        // well, keeping iap_result at 1.
        boolean bVerifySucc = verifySignature(result);
        if (!bVerifySucc) {
            errorCode = 1;
        }
        
        // send result
        Bundle data = new Bundle();          
        data.putInt("iap_result", errorCode);
        data.putInt("request_fun", FUN_REQUEST_RECEIPT);
        data.putString("order_id", orderId);
        data.putString("sku", sku);
        
        Intent intent = new Intent();                        
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);
        finish();        
    }
    
    /**
     * Returns true only when all of these hold: the extra value JSON has a signature, the result
     * JSON has a receipt with paymentSeq and productCode, the signature is not empty, and
     * AppstoreSecurity.verify accepts it. The data checked against the signature is the whole
     * result string, not the receipt alone.
     */
    private boolean verifySignature(NIAPResult result) {
        // 거래내역의 유효성을 확인하기 위해서는 전달받은 거래내역(receipt)과 전자서명(signature)을 이용합니다.
        // IAPManagerNaver에 등록한 공개키로 서명 검증을 할 수 있습니다.
        //
        boolean bResult = false;

        String signedData = result.getResult();
        String receiptId; 
        String productCode;
        String signature;

        try {
            JSONObject extras = new JSONObject(result.getExtraValue());                
            signature = extras.getString("signature");
    
            // receipt 필드가 없으면 파싱 오류로 검증 실패 처리
            JSONObject result_json = new JSONObject(result.getResult());
            JSONObject receipt = result_json.getJSONObject("receipt");
            receiptId = receipt.getString("paymentSeq");
            productCode = receipt.getString("productCode");
            
        } catch (JSONException e) {
            Log.e(TAG, "error has occred while parsing json!");
            // A missing field or malformed JSON ends verification as a failure before any
            // signature check.
            return false;
        }
     
        // Note: signature가 비어 있으면 잘못된 데이터일 수 있으므로 Verify를 수행하지 않습니다.
        // 
        if (!signature.isEmpty()) {
            bResult = AppstoreSecurity.verify(IAPManagerNaver.PUBLIC_KEY, signedData, signature);
        }   

        return bResult;
    }

    // 에러 메세지 처리
    private void printErrorResult(NIAPResult result) {
        // When result is null, these empty defaults are logged as they stand and no toast is
        // shown.
        String requestType = "";
        String errorCode = "";
        String errorMsg = "";

        if( result != null ) {
            requestType = result.getRequestType().getDesc();
            // This message is kept, with errorCode ERS999, when the result JSON cannot be read.
            errorMsg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd. \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
            try {
                Log.i("NIAP", result.getResult());
                JSONObject resultJson = new JSONObject(result.getResult());
                errorCode = resultJson.getString("code");
                errorMsg = resultJson.getString("message");
            } catch (Exception e) {
                errorCode = "ERS999";
            }
            
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
        Log.i("NIAP", "Request Type : " + requestType 
                + ",\nError Code : " + errorCode 
                + ",\nError Description " + errorMsg);

    }
    

}
