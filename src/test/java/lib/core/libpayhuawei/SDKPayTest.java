/*
 * Drives SDKPay through sign-in, cashier and reconciliation against the in-memory IAP stub, and
 * compares the PayListener callbacks it records in calls. setUp builds a fresh Activity, and with
 * it a fresh store, clears the shared statics, and starts a new SDKPay whose onInit opens the
 * sign-in page. Most tests answer that page with signIn before paying. The pay and result helpers
 * stand for the cashier's round trip, and own and owned seed and read the store. Assertions run
 * against calls, the stored pay id, started activities and the latest alert.
 */
package lib.core.libpayhuawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import zygame.anti.AddictionUtils;
import zygame.core.KengSDK;
import zygame.core.KengSDKEvents;
import zygame.data.ProductData;
import zygame.data.UserData;
import zygame.handler.PayHandler;
import zygame.listeners.PayListener;
import zygame.utils.Utils;

/**
 * SDKPay as the game framework joins it: the Activity set as Utils' context, the PayListener
 * registered, onInit run and each started activity answered through onActivityResult. Paid results
 * and owned purchases are signed with the test's own key, set as HW_IAP_PUBLICK_KEY.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKPayTest {
    /**
     * Made once for the class; the public half becomes the meta-data key in every setUp, and the
     * private half signs through sign.
     */
    private static KeyPair keys;
    /**
     * Every listener callback in order, as "pay <success> <payId>" or "error <code>", so a test
     * can assert both what happened and the order.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private SDKPay sdkPay;

    @BeforeClass
    public static void makeKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    @Before
    public void setUp() {
        // A new Activity per test also means an empty store, because Iap keeps one client per
        // Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(activity);
        KengSDKEvents._setPayListener(new PayListener() {
            @Override
            public void onPostPay(boolean success, int payId) {
                calls.add("pay " + success + " " + payId);
            }

            @Override
            public void onPostError(int code, String message) {
                calls.add("error " + code);
            }
        });
        // Resets statics that other tests change: the online value that steers price types, the
        // pay code 1009 (named 金币 for getProductName and the reconciliation alert), the player and
        // the age.
        KengSDK.getInstance().setOnlineData("HUAWEI_UNCONSUME", null);
        PayHandler.getInstance().payCodes.put(1009, new ProductData("金币"));
        UserData.userData = null;
        AddictionUtils.age = null;
        // getEncoded gives the X.509 form of the key; its Base64 is the same key string the
        // doCheck test passes directly. It is set before onInit, so even the first sign-in's
        // reconciliation can verify.
        setMetaData("HW_IAP_PUBLICK_KEY", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        sdkPay = new SDKPay();
        // onInit stores pay id "0" unless one is already stored, shows the buoy and starts the
        // sign-in page under request code 3000, which each test must answer or pop.
        sdkPay.onInit(null);
    }

    /**
     * Writes into the package's live ApplicationInfo, so meta-data set mid-test is seen by
     * SDKPay's next read.
     */
    private void setMetaData(String key, String value) {
        ApplicationInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        // A package starts with no meta-data bundle.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString(key, value);
    }

    /**
     * SHA256withRSA over the UTF-8 bytes, Base64-encoded: the format doCheck accepts.
     */
    private static String sign(String content) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /**
     * Minimal purchase JSON in state 0; the token is what consumption matches on, so tests give
     * each purchase its own.
     */
    private static String purchase(String productId, String token) {
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0}";
    }

    private IapClient store() {
        return Iap.getIapClient(activity);
    }

    /**
     * Price type 0 is consumable, 1 is not.
     */
    private void own(int priceType, String data, String signature) {
        store().addOwnedPurchase(priceType, data, signature);
    }

    /**
     * Collects synchronously because the stub Task calls its listener as it is added; offline the
     * query fails and the list comes back empty.
     */
    private List<String> owned(int priceType) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        List<String> owned = new ArrayList<>();
        store().obtainOwnedPurchases(req).addOnSuccessListener(result -> owned.addAll(result.getInAppPurchaseDataList()));
        return owned;
    }

    /**
     * The file named after the package, where SDKPay keeps keng_huawei_payid.
     */
    private SharedPreferences preferences() {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Pops the next activity started for a result, or gives null when none is left, so each call
     * consumes one.
     */
    private ShadowActivity.IntentForResult started() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * A null account leaves the intent without an account extra, which SDKPay treats as a failed
     * sign-in.
     */
    private void answerSignIn(AuthHuaweiId account) {
        ShadowActivity.IntentForResult signIn = started();
        assertEquals(3000, signIn.requestCode);
        if (account != null) {
            signIn.intent.putExtra(AuthHuaweiId.EXTRA, account);
        }
        sdkPay.onActivityResult(3000, Activity.RESULT_OK, signIn.intent);
    }

    private void signIn() {
        answerSignIn(new AuthHuaweiId("p1", "Bob", false, false));
    }

    /**
     * The cashier is the stub's purchase intent under request code 6666, carrying the productId,
     * priceType and developerPayload extras that SDKPay chose.
     */
    private Intent pay(int payId) {
        sdkPay.pay(payId);
        ShadowActivity.IntentForResult cashier = started();
        assertEquals(6666, cashier.requestCode);
        return cashier.intent;
    }

    /**
     * Builds the cashier's answer by hand, because the stub cashier never pays.
     */
    private void result(int returnCode, String data, String signature) {
        sdkPay.onActivityResult(6666, Activity.RESULT_OK, IapClient.resultIntent(returnCode, data, signature));
    }

    /**
     * With no active network, the stub's owned-purchase query fails and SDKPay's pay shows its
     * network alert.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void payInitStoresPayIdShowsBuoyAndStartsSignIn() {
        assertEquals("0", preferences().getString("keng_huawei_payid", null));
        assertTrue(Games.getBuoyClient(activity).isFloatWindowShown());
        assertNull(latestAlert());
        assertEquals(3000, started().requestCode);
    }

    @Test
    public void payInitKeepsAStoredPayIdAndForcesAnOfferedUpdate() {
        // A stored "1009" must survive a second onInit, and an offered 2.0 update must give a
        // non-cancelable alert naming that version.
        preferences().edit().putString("keng_huawei_payid", "1009").apply();
        JosApps.getAppUpdateClient(activity).offerUpdate(new ApkUpgradeInfo("2.0"));
        new SDKPay().onInit(null);
        assertEquals("1009", preferences().getString("keng_huawei_payid", null));
        assertTrue(latestAlert().contains("2.0"));
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void signInReconcilesLoadsThePlayerAndReportsGameBegin() throws Exception {
        // One purchase of each price type is owned at sign-in; reconciliation grants the
        // consumable first, then the non-consumable.
        own(0, purchase("1009", "t1"), sign(purchase("1009", "t1")));
        own(1, purchase("1012", "t2"), sign(purchase("1012", "t2")));
        // The two booleans mark a real-name player who is not an adult, which gives age 16;
        // real-name adult gives 20, and non-real-name leaves age unset.
        answerSignIn(new AuthHuaweiId("p1", "Bob", true, false));
        assertEquals(List.of("pay true 1009", "pay true 1012"), calls);
        assertEquals("p1", UserData.userData.openid);
        assertEquals("Bob", UserData.userData.nickName);
        assertEquals(Integer.valueOf(16), AddictionUtils.age);
        assertTrue(sdkPay.onLogin());
        // Once signed in, nothing further is started.
        assertNull(started());
    }

    @Test
    public void antiAddictionFollowsTheRealNameDataAndUserDataIsLoadedOnce() {
        answerSignIn(new AuthHuaweiId("p1", "Adult", true, true));
        assertEquals(Integer.valueOf(20), AddictionUtils.age);
        AddictionUtils.age = null;
        // A second sign-in as p2 neither sets an age nor replaces p1, so the player data is loaded
        // once.
        Intent guest = new Intent().putExtra(AuthHuaweiId.EXTRA, new AuthHuaweiId("p2", "Guest", false, false));
        sdkPay.onActivityResult(3000, Activity.RESULT_OK, guest);
        assertNull(AddictionUtils.age);
        assertEquals("p1", UserData.userData.openid);
    }

    @Test
    public void failedOrEmptySignInLeavesThePlayerSignedOut() {
        // An answer with no account and, below, a null intent both leave pay reopening sign-in
        // instead of the cashier.
        answerSignIn(null);
        sdkPay.pay(1009);
        assertEquals(3000, started().requestCode);
        sdkPay.onActivityResult(3000, Activity.RESULT_OK, null);
        sdkPay.pay(1009);
        assertEquals(3000, started().requestCode);
        assertNull(UserData.userData);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void payOpensTheCashierForTheMappedProduct() {
        // Under this package, pay id 1009 goes to the store as product 109 with price type 0, and
        // the pay id is stored before the cashier opens.
        setMetaData("APK_PACKAGE_NAME", "com.dorletor.keng6");
        signIn();
        Intent cashier = pay(1009);
        assertEquals("109", cashier.getStringExtra("productId"));
        assertEquals(0, cashier.getIntExtra("priceType", -1));
        assertFalse(cashier.getStringExtra("developerPayload").isEmpty());
        assertEquals("1009", preferences().getString("keng_huawei_payid", null));
    }

    @Test
    public void payMapsProductAndPriceTypeByPackageAndOnlineValue() {
        signIn();
        // For example, the fifth row: with HUAWEI_UNCONSUME "1009" and no package, pay id 1009
        // keeps its id but is sent as type 1, while in the sixth row 1012 drops to type 0.
        String[][] cases = {
                // package, online HUAWEI_UNCONSUME, pay id, product id, price type
                {"com.dorletor.keng12.huawei", null, "1012", "112", "1"},
                {"com.dorletor.keng11.huawei", null, "1009", "112", "1"},
                {"com.dorletor.keng6", null, "1012", "1012", "1"},
                {"", null, "1009", "1009", "0"},
                {"", "1009", "1009", "1009", "1"},
                {"", "1009", "1012", "1012", "0"},
        };
        // One SDKPay and one sign-in serve every row; only the meta-data and the online value
        // change between pays.
        for (String[] c : cases) {
            setMetaData("APK_PACKAGE_NAME", c[0]);
            KengSDK.getInstance().setOnlineData("HUAWEI_UNCONSUME", c[1]);
            Intent cashier = pay(Integer.parseInt(c[2]));
            // The joined row is the failure message, so a failing assert names its case.
            assertEquals(String.join(",", c), c[3], cashier.getStringExtra("productId"));
            assertEquals(String.join(",", c), Integer.parseInt(c[4]), cashier.getIntExtra("priceType", -1));
        }
    }

    @Test
    public void payOfflineShowsTheAlertAndStartsNothing() {
        signIn();
        // Offline, pay starts no cashier and calls no listener; it only shows the 网络异常 alert.
        goOffline();
        sdkPay.pay(1009);
        assertNull(started());
        assertTrue(latestAlert().contains("网络异常"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void paidResultWithAValidSignatureGrantsAndConsumes() throws Exception {
        signIn();
        pay(1009);
        String data = purchase("1009", "t1");
        // Owned before the result so that consumption by token t1 finds it; the empty type-0 list
        // afterwards shows it was consumed.
        own(0, data, sign(data));
        result(0, data, sign(data));
        assertEquals(List.of("pay true 1009"), calls);
        assertTrue(owned(0).isEmpty());
    }

    @Test
    public void badSignatureCancelAndNullDataGrantNothing() throws Exception {
        signIn();
        pay(1009);
        // Data with token t1 carries the signature of t2, so verification fails: pay false for
        // 1009, then error 404.
        result(0, purchase("1009", "t1"), sign(purchase("1009", "t2")));
        assertEquals(List.of("pay false 1009", "error 404"), calls);
        // The cashier intent handed back unchanged has no return code, so the stub reads it as
        // cancelled (60000) and SDKPay fails it the same way.
        sdkPay.onActivityResult(6666, Activity.RESULT_OK, pay(1009));
        assertEquals(List.of("pay false 1009", "error 404", "pay false 1009", "error 404"), calls);
        // A null intent adds no callback.
        sdkPay.onActivityResult(6666, Activity.RESULT_OK, null);
        assertEquals(4, calls.size());
    }

    @Test
    public void ownedResultsReconcileTheCurrentProductType() throws Exception {
        signIn();
        // The last pay sent 1012 as type 1, so these return codes reconcile only type-1 purchases
        // and the consumable 1009 stays owned.
        pay(1012);
        own(0, purchase("1009", "c"), sign(purchase("1009", "c")));
        for (int returnCode : new int[]{60005, 60051}) {
            own(1, purchase("1012", "n" + returnCode), sign(purchase("1012", "n" + returnCode)));
            result(returnCode, null, null);
        }
        // Two grants in all: the first pass's purchase is not granted again on the second pass.
        assertEquals(List.of("pay true 1012", "pay true 1012"), calls);
        assertEquals(1, owned(0).size());
    }

    @Test
    public void failedResultReconcilesOnceAndAlertsWhenOffline() throws Exception {
        signIn();
        pay(1009);
        // A failed result reconciles: the badly signed owned purchase gives one pay false and
        // error 404, with no alert while online.
        own(0, purchase("1009", "t1"), sign("tampered"));
        result(-1, null, null);
        assertEquals(List.of("pay false 1009", "error 404"), calls);
        assertNull(latestAlert());
        goOffline();
        // Offline, the owned query fails, so the 网络异常 alert appears and the same two failure
        // callbacks follow.
        result(-1, null, null);
        assertTrue(latestAlert().contains("网络异常"));
        assertEquals(List.of("pay false 1009", "error 404", "pay false 1009", "error 404"), calls);
    }

    @Test
    public void reconciliationGrantsVerifiedPurchasesUnderTheGamePayId() throws Exception {
        setMetaData("APK_PACKAGE_NAME", "com.dorletor.keng6");
        // Store product 109 under this package maps back to pay id 1009; the unparsable entry
        // gives pay id 0 and error 404, and it stays owned.
        own(0, purchase("109", "t1"), sign(purchase("109", "t1")));
        own(0, "not json", sign("not json"));
        signIn();
        assertEquals(List.of("pay true 1009", "pay false 0", "error 404"), calls);
        // The alert names the granted product by its pay-code name.
        assertTrue(latestAlert().contains("金币"));
        assertEquals(List.of("not json"), owned(0));
    }

    @Test
    public void reconciliationMapsStoreProductsBackByPackage() throws Exception {
        // Each row owns a fresh token, so its grant is the last callback; product 112 maps back to
        // 1012 or 1009 by package and stays 112 with none.
        signIn();
        String[][] cases = {{"com.dorletor.keng12.huawei", "1012"}, {"com.dorletor.keng11.huawei", "1009"}, {"", "112"}};
        for (String[] c : cases) {
            setMetaData("APK_PACKAGE_NAME", c[0]);
            own(0, purchase("112", c[0]), sign(purchase("112", c[0])));
            result(60005, null, null);
            assertEquals(c[0], "pay true " + c[1], calls.get(calls.size() - 1));
        }
    }

    @Test
    public void doCheckVerifiesSha256WithRsa() throws Exception {
        String key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String data = purchase("1009", "t1");
        assertTrue(SDKPay.doCheck(data, sign(data), key));
        // A signature over different data, a null signature and a null key each give false rather
        // than throwing.
        assertFalse(SDKPay.doCheck(purchase("1012", "t1"), sign(data), key));
        assertFalse(SDKPay.doCheck(data, null, key));
        assertFalse(SDKPay.doCheck(data, sign(data), null));
    }

    @Test
    public void productNameComesFromThePayCodes() {
        assertEquals("金币", sdkPay.getProductName(1009));
        // A pay id with no pay code gives null.
        assertNull(sdkPay.getProductName(4242));
    }

    @Test
    public void buoyFollowsTheActivity() {
        // The buoy hides on pause and shows again on resume.
        sdkPay.onPause();
        assertFalse(Games.getBuoyClient(activity).isFloatWindowShown());
        sdkPay.onResume();
        assertTrue(Games.getBuoyClient(activity).isFloatWindowShown());
    }

    @Test
    public void noMoreGamesPageAndNoExitDialog() {
        // Both return false: no more-games page and no exit dialog.
        assertFalse(sdkPay.onOpenMoreGame());
        assertFalse(sdkPay.onExit());
    }
}
