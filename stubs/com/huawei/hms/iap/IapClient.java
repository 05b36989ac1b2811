/*
 * Stand-in for HMS IAP's client: a store in memory. Its cashier takes no payment: the purchase
 * intent, handed back as the result, reads as cancelled with no purchase. Only a test's own call
 * adds an owned purchase or builds another result. Owned purchases can't be queried offline.
 */
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IapClient {
    private static final String CASHIER = "com.huawei.hms.iap.CASHIER";
    private static final int CANCELED = 60000;
    private static final int FAILED = -1;
    private final List<Purchase> owned = new ArrayList<>();
    private final Context context;

    IapClient(Context context) {
        this.context = context;
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent cashier = new Intent(CASHIER)
                .putExtra("productId", req.getProductId())
                .putExtra("priceType", req.getPriceType())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.fromResult(new PurchaseIntentResult(new Status(0, cashier)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", CANCELED),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String productId : req.getProductIds()) {
            products.add(new ProductInfo(productId, req.getPriceType()));
        }
        return Task.fromResult(new ProductInfoResult(products));
    }

    /** The owned purchases of the request's price type, data and signatures in one order. */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Task.fromException(new IapApiException(new Status(FAILED, null)));
        }
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.priceType == req.getPriceType()) {
                data.add(purchase.data);
                signatures.add(purchase.signature);
            }
        }
        return Task.fromResult(new OwnedPurchasesResult(data, signatures));
    }

    /** Removes the owned purchase with the request's token; an unknown token fails. */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
            try {
                if (req.getPurchaseToken().equals(new InAppPurchaseData(it.next().data).getPurchaseToken())) {
                    it.remove();
                    return Task.fromResult(new ConsumeOwnedPurchaseResult());
                }
            } catch (JSONException e) {
                // data that does not parse has no token
            }
        }
        return Task.fromException(new IapApiException(new Status(FAILED, null)));
    }

    /** test: the player owns this purchase of the price type (0 consumable, 1 not). */
    public void addOwnedPurchase(int priceType, String data, String signature) {
        owned.add(new Purchase(priceType, data, signature));
    }

    /** test: a cashier result with this return code, purchase data and signature. */
    public static Intent resultIntent(int returnCode, String data, String signature) {
        return new Intent(CASHIER).putExtra("returnCode", returnCode)
                .putExtra("inAppPurchaseData", data).putExtra("inAppDataSignature", signature);
    }

    private static class Purchase {
        final int priceType;
        final String data;
        final String signature;

        Purchase(int priceType, String data, String signature) {
            this.priceType = priceType;
            this.data = data;
            this.signature = signature;
        }
    }
}
