/*
 * Connects the game SDK's pay module to the HMS in-app purchase and game services. onInit starts
 * the apps client, shows the floating buoy, starts an update check and then starts sign-in. The
 * sign-in result arrives in onActivityResult; on success it sets isLogin, runs both missed-order
 * checks and loads the player, which leads to event reporting and anti-addiction checks. pay works
 * only once isLogin is true: it maps the pay id to a store product id, chooses consumable or
 * non-consumable, and opens the checkout. The checkout result is verified with doCheck, reported
 * to the pay listener and consumed, and the fields _payId, _payIdChange and isConsume carry the
 * state of the current purchase between these steps.
 */
package lib.core.libpayhuawei;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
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
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.support.log.common.Base64;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import zygame.anti.AddictionUtils;
import zygame.core.KengSDK;
import zygame.core.KengSDKEvents;
import zygame.data.ProductData;
import zygame.data.UserData;
import zygame.dialog.Alert;
import zygame.handler.PayHandler;
import zygame.handler.PayOrderIDHandler;
import zygame.interfaces.ActivityLifeCycle;
import zygame.listeners.PayListener;
import zygame.modules.ExtendPay;
import zygame.utils.SharedObject;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class SDKPay extends ExtendPay implements ActivityLifeCycle {
    /**
     * Rebuilt by onLogin each time sign-in is started, together with service, which supplies the
     * sign-in Intent.
     */
    private HuaweiIdAuthParams authParams;
    private HuaweiIdAuthService service;
    /**
     * A Boolean object, set to false in onInit. It becomes true only in the sign-in success
     * callback and goes back to false when sign-in fails.
     */
    private Boolean isLogin;
    private String playerId = null;
    /**
     * Filled from the "transactionId" field of the submitPlayerEvent response, then passed to
     * getPlayerExtraInfo as its sign argument.
     */
    private String sessionId = null;
    /**
     * Set by each pay call. onActivityResult later reads it to pick which missed-order check
     * (priceType 0 or 1) runs for return codes 60005, 60051 and -1.
     */
    private Boolean isConsume;
    private BuoyClient buoyClient;
    /**
     * Mirrors the stored key "keng_huawei_payid". If onInit finds the key missing, it writes "0"
     * but leaves this field null until pay reads the key back.
     */
    private String savePayId;

    // 支付 ID
    private int _payId;
    // ID 转换
    private int _payIdChange;
    // 登录Intent
    private final int SIGN_IN_INTENT = 3000;
    /**
     * Fallback for getIntExtra when the update Intent has no "status" or "failcause" extra, so a
     * missing value logs as 400.
     */
    private final int DEFAULT_VALUE = 400;

    /**
     * Because the update check below runs asynchronously, onLogin at the end of this method starts
     * sign-in whatever the check later reports.
     */
    @Override
    public void onInit(PayListener listener) {
        ZLog.log("华为支付开始初始化");
        isLogin = false;
        _payId = 0;
        _payIdChange = 0;
        isConsume = true;
        savePayId = SharedObject.getString("keng_huawei_payid");
        if (savePayId == null) {
            SharedObject.updateKey("keng_huawei_payid", "0");
        }
        // Each HMS client here is given Utils.getContext() cast to Activity, so this pay module
        // needs an Activity context; any other context throws ClassCastException on the cast.
        JosAppsClient appsClient = JosApps.getJosAppsClient((Activity) Utils.getContext(), null);
        appsClient.init();
        // 显示游戏内悬浮窗
        buoyClient = Games.getBuoyClient((Activity) Utils.getContext());
        buoyClient.showFloatWindow();
        // --------------------强制更新
        final AppUpdateClient client = JosApps.getAppUpdateClient((Activity) Utils.getContext());

        // Of the four callbacks, only onUpdateInfo acts. It opens the update dialog only when the
        // Intent carries an ApkUpgradeInfo under "updatesdk_update_info", and then always as a
        // forced update. The other callbacks just log.
        client.checkAppUpdate((Activity) Utils.getContext(), new CheckUpdateCallBack() {

            @Override
            public void onUpdateStoreError(int i) {
                ZLog.log("华为支付--检查是否需要更新onUpdateStoreError:" + i);
            }

            @Override
            public void onUpdateInfo(Intent intent) {
                ZLog.log("华为支付--检查是否需要更新onUpdateInfo:" + intent);
                if (intent != null) {
                    // Example: an Intent with neither extra logs "status: 400, rtnCode: 400" along
                    // with a null rtnMessage.
                    int status = intent.getIntExtra("status", DEFAULT_VALUE);
                    int rtnCode = intent.getIntExtra("failcause", DEFAULT_VALUE);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                        checkUpdatePop(client, upgradeInfo, true);
                    }
                    ZLog.log("华为支付--检查是否需要更新sdk，输出参数onUpdateInfo status: " + status + ", rtnCode: " + rtnCode
                            + ", rtnMessage: " + rtnMessage);
                }
            }

            @Override
            public void onMarketStoreError(int i) {
                ZLog.log("华为支付--检查是否需要更新onMarketStoreError:" + i);
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                ZLog.log("华为支付--检查是否需要更新onMarketInstallInfo:" + intent);
            }
        });
        // -------------------强制更新
        onLogin();

    }

    /**
     * 更新提示窗口
     */
    public void checkUpdatePop(AppUpdateClient client, ApkUpgradeInfo apkUpgradeInfo, boolean isForceUpdate) {
        // Passes isForceUpdate straight to showUpdateDialog. The only caller in this class passes
        // true.
        ZLog.log("华为支付--更新弹窗调起");
        // isForceUpdate 为 true 时强制更新
        client.showUpdateDialog((Activity) Utils.getContext(), apkUpgradeInfo, isForceUpdate);
    }

    /**
     * 获取当前支付的计费名称
     */
    public String getProductName(int payId) {
        // Looks up the pay id in the pay handler's code table. It returns null when no ProductData
        // exists, and the restore alerts that concatenate this result will then show the text
        // "null".
        ProductData product = PayHandler.getInstance().payCodes.getProductData(payId);
        String productName;
        if (product == null) {
            ZLog.error("计费点信息获取失败，暂无法支付！");
            productName = null;
        } else {
            productName = product.getName();
        }
        return productName;
    }

    @Override
    public void pay(int payid) {
        // Checks the network before any login or purchase work. In that case it only shows an
        // alert and returns, without calling the pay listener.
        if (!Utils.isNetworkAvailable(Utils.getContext())) {
            ZLog.log("网络异常，需要检查网络");
            Alert.show("温馨提示", "当前网络异常，请检查网络，确认正常后，重新发起支付！", "确认");
            return;
        }
        // When not signed in, this only starts sign-in. The requested payid is not stored, so the
        // caller has to call pay again after login succeeds.
        if (!isLogin) {
            onLogin();
        } else {
            // 登陆完成=true
            _payId = payid;
            // _payId keeps the caller's id for listener reporting, while _payIdChange is the
            // product id actually sent to the store. The two differ only in the three
            // package-specific cases below.
            _payIdChange = payid;
            //---------------------------------------------------------------------------------------
            if (_payId == 1009 && Utils.getMetaDataKey("APK_PACKAGE_NAME").equals("com.dorletor.keng6")) {
                _payIdChange = 109;
            }
            //---------------------------------------------------------------------------------------
            if (_payId == 1012 && Utils.getMetaDataKey("APK_PACKAGE_NAME").equals("com.dorletor.keng12.huawei")) {
                _payIdChange = 112;
            }
            //---------------------------------------------------------------------------------------
            if (_payId == 1009 && Utils.getMetaDataKey("APK_PACKAGE_NAME").equals("com.dorletor.keng11.huawei")) {
                _payIdChange = 112;
            }
            //---------------------------------------------------------------------------------------
            ZLog.log("华为支付开始调起--当前支付id:" + _payId);
            //华为未消耗商品控制
            String unConsumePayid = KengSDK.getInstance().getOnlineData("HUAWEI_UNCONSUME", "1012");
            if (unConsumePayid.equals(String.valueOf(_payId)) || _payIdChange == 112) {
                isConsume = false;
            } else {
                isConsume = true;
            }
            //huawei未消耗商品end
            ZLog.log("华为支付--当前是否为消耗商品：" + isConsume);
            // Stores the current pay id, then reads it back so savePayId matches what was written.
            SharedObject.updateKey("keng_huawei_payid", String.valueOf(_payId));
            savePayId = SharedObject.getString("keng_huawei_payid");
            // Starts a product lookup that only logs its result. It runs alongside the purchase
            // request and does not gate it.
            getProductInfo(_payIdChange, isConsume);
            PurchaseIntentReq req = new PurchaseIntentReq();
            req.setProductId(Integer.toString(_payIdChange));
            int priceType;
            //priceType 0为消耗商品，1为非消耗商品
            if (isConsume) {
                priceType = 0;
            } else {
                priceType = 1;
            }
            req.setPriceType(priceType);
            // Attaches an order id from PayOrderIDHandler as the developer payload, so the order
            // can be matched outside this class.
            req.setDeveloperPayload(PayOrderIDHandler.getOrderID());
            Task<PurchaseIntentResult> task = Iap.getIapClient((Activity) Utils.getContext())
                    .createPurchaseIntent(req);
            task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                @Override
                public void onSuccess(PurchaseIntentResult result) {
                    // A null result or null status only logs. No listener callback fires, so the
                    // game hears nothing about this attempt.
                    if (result == null) {
                        ZLog.log("华为支付--result is null");
                    } else {
                        Status status = result.getStatus();
                        ZLog.log("华为支付--输出status：" + status);
                        if (status == null) {
                            ZLog.log("华为支付--status is null");
                        } else {
                            try {
                                // 6666为开发者定义的请求码
                                status.startResolutionForResult((Activity) Utils.getContext(), 6666);
                            } catch (IntentSender.SendIntentException exp) {
                                exp.printStackTrace();
                                ZLog.log("华为支付--调起收银台失败：" + exp.getMessage());
                            }
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Purchase-intent failures are only logged. Unlike the checkout result path,
                    // no onPostPay(false) is sent here.
                    if (e instanceof IapApiException) {
                        IapApiException apiException = (IapApiException) e;
                        Status status = apiException.getStatus();
                        int returnCode = apiException.getStatusCode();
                        ZLog.log("华为支付--发起支付失败，输出失败原因：" + e.getMessage() + "，输出错误代码：" + returnCode + "，输出返回码：" + status.hasResolution());
                    } else {
                        ZLog.log("华为支付--发起支付失败，其他外部错误：" + e.getMessage());
                    }
                }
            });
        }
    }

    /*
* 商品信息查询接口
*
* @param productId 商品id
* @param isConsumeProduct 商品是否为消耗
* */
    public void getProductInfo(int productId, Boolean isConsumeProduct) {
        // Queries a single product id, using the same mapping as pay: 0 for consumable, 1 for
        // non-consumable.
        List<String> productIdList = new ArrayList<>();
        productIdList.add(Integer.toString(productId));
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(isConsumeProduct ? 0 : 1);
        req.setProductIds(productIdList);

        Task<ProductInfoResult> task = Iap.getIapClient((Activity) Utils.getContext()).obtainProductInfo(req);
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                List<ProductInfo> productList = result.getProductInfoList();
                ZLog.log("华为支付-获取商品信息成功：" + productList);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    ZLog.log("华为支付--获取商品信息失败，输出失败原因：" + e.getMessage() + "，输出错误代码：" + returnCode);
                } else {
                    ZLog.log("华为支付--获取商品信息失败，其他外部错误：" + e.getMessage());
                }
            }
        });
    }

    @Override
    public Boolean onLogin() {
        // Starts sign-in only when not already signed in. It returns true either way, and the
        // result is delivered later through onActivityResult with SIGN_IN_INTENT.
        if (!isLogin) {
            ZLog.log("华为支付开始登录");
            authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                    .createParams();
            service = HuaweiIdAuthManager.getService((Activity) Utils.getContext(), authParams);
            ((Activity) Utils.getContext()).startActivityForResult(service.getSignInIntent(),
                    SIGN_IN_INTENT);
        }
        return true;
    }

    @Override
    public Boolean onOpenMoreGame() {
        return false;
    }

    @Override
    public Boolean onExit() {
        return false;
    }

    // 相关回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZLog.log("华为输出ActivityResult信息：" + requestCode + resultCode + data);
        // Sign-in results and checkout results are tested by two separate ifs rather than one
        // chain, so the 6666 branch below is reached independently of this one.
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data);
        } else {
            ZLog.error("华为登录--unknown requestCode in onActivityResult");
        }
        if (requestCode == 6666) {
            if (data == null) {
                ZLog.error("华为支付--支付onActivityResult", "data is null");
            } else {
                // The switch below is on the return code parsed from the checkout Intent. Codes
                // not listed fall to default and produce no listener callback.
                PurchaseResultInfo purchaseResultInfo =
                        Iap.getIapClient((Activity) Utils.getContext()).parsePurchaseResultInfoFromIntent(data);
                switch (purchaseResultInfo.getReturnCode()) {
                    case 0:
                        // 发起支付后，获取到支付信息
                        String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                        String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                        // 1.验证签名获取的数据是否合法有效

                        if (doCheck(inAppPurchaseData, inAppPurchaseDataSignature, Utils.getMetaDataKey("HW_IAP_PUBLICK_KEY"))) {
                            // 2.验证通过，发放道具
                            ZLog.log("华为支付--支付成功，发放道具");
                            // Reports success with _payId, the caller's id, not the mapped store
                            // id. The consume call follows the grant and only logs its own
                            // outcome.
                            KengSDKEvents._getPayListener().onPostPay(true, _payId);
                            // 3.调用ConsumeOwnedPurchase接口消耗商品，
                            // 用于通知华为服务器用户已经成功发放道具
                            callHuaweiPayState(inAppPurchaseData);
                        } else {
                            //验签异常
                            ZLog.log("华为支付--支付验签失败，不发放道具");
                            KengSDKEvents._getPayListener().onPostPay(false, _payId);
                            KengSDKEvents._getPayListener().onPostError(404, "支付验签失败，当前计费点：" + _payId);
                        }
                        break;
                    // The log marks this as a check for undelivered products. The query matches
                    // the price type of the last pay call, so only that kind of owned purchase is
                    // checked here.
                    case 60005:
                        ZLog.log("华为支付回调--检查是否有未交付的产品2");
                        if (isConsume) {
                            checkOrderStateConsume();
                        } else {
                            checkOrderStateUnConsume();
                        }
                        break;
                    case 60000:
                        ZLog.log("华为支付回调--用户取消付款");
                        // Cancellation reports failure to the listener plus error 404 carrying the
                        // pay id.
                        KengSDKEvents._getPayListener().onPostPay(false, _payId);
                        KengSDKEvents._getPayListener().onPostError(404, "取消付款，当前计费点：" + _payId);
                        break;
                    case -1:
                        ZLog.log("华为支付回调--支付失败");
                        // If the network is down, shows an alert telling the player to buy again
                        // so the order can be queried. With no break, execution then falls into
                        // the 60051 case and runs the missed-order check.
                        if (!Utils.isNetworkAvailable(Utils.getContext())) {
                            ZLog.log("网络异常，需要检查网络");
                            Alert.show("温馨提示", "当前网络异常，可能存在无法发放道具的情况。请检查网络，确认正常后，重新点击之前需要购买的商品，发起支付进行订单查询及补单操作", "确认");
                        }
                        // 继续执行下方的补单检查
                    case 60051:
                        ZLog.log("华为支付回调--检查是否有未交付的产品");
                        if (isConsume) {
                            checkOrderStateConsume();
                        } else {
                            checkOrderStateUnConsume();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 处理登录结果
     */
    private void handleSignInResult(Intent data) {
        // A null Intent returns early and leaves isLogin unchanged.
        if (data == null) {
            ZLog.log("华为登录--signIn intent is null");
            return;
        }
        Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                ZLog.log("华为登录--登录成功");
                // On success, runs both missed-order checks (priceType 0 and 1) whatever the last
                // purchase was, so purchases left ungranted in an earlier session are restored at
                // login.
                isLogin = true;
                checkOrderStateConsume();
                checkOrderStateUnConsume();
                getPlayersData(authHuaweiId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failure clears isLogin, so the next pay call starts sign-in again.
                isLogin = false;
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    ZLog.log("华为登录失败，输出失败原因：" + e.getMessage() + "，输出错误代码：" + returnCode + "，输出返回码：" + status.hasResolution());
                } else {
                    ZLog.log("华为登录失败，其他外部错误：" + e.getMessage());
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getPlayersData(AuthHuaweiId authHuaweiId) {
        PlayersClient playersClient = Games.getPlayersClient((Activity) Utils.getContext(), authHuaweiId);
        Task<Player> task = playersClient.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String result = "display:" + player.getDisplayName() + "\nplayerId:" + player.getPlayerId()
                        + "\nplayerLevel:" + player.getLevel() + "\ntimestamp:" + player.getSignTs()
                        + "\nplayerSign:" + player.getPlayerSign();
                ZLog.log("华为登录完成--获取用户信息成功：" + result);
                // Creates the shared UserData only when none exists yet, with the player id as
                // openid and a fixed sex value of "2". An existing UserData is left as is.
                if (UserData.userData == null) {
                    UserData data = new UserData();
                    data.openid = player.getPlayerId();
                    data.nickName = player.getDisplayName();
                    data.sex = "2";
                    UserData.init(data);
                }
                // The player id is kept in playerId and also passed on to the event report, which
                // continues the login chain.
                playerId = player.getPlayerId();
                // 调用上报接口
                submitPlayerEvent(authHuaweiId, playerId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    ZLog.log("华为登录完成--获取用户信息失败：" + result);
                }
            }
        });
    }

    /**
     * 调用上报接口
     */
    public void submitPlayerEvent(AuthHuaweiId authHuaweiId, String playerId) {
        PlayersClient playersClient = Games.getPlayersClient((Activity) Utils.getContext(), authHuaweiId);
        // determine your own method to get UUID info
        String uid = UUID.randomUUID().toString();
        Task<String> task = playersClient.submitPlayerEvent(playerId, uid, "GAMEBEGIN");
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A response that is not valid JSON, or that lacks "transactionId", returns
                    // before getPlayerExtraInfo and before the success log, so the extra-info
                    // check is skipped.
                    JSONObject jsonObject = new JSONObject(s);
                    sessionId = jsonObject.getString("transactionId");
                    // 调用查询玩家识别信息接口
                    getPlayerExtraInfo(playersClient, sessionId);
                } catch (JSONException e) {
                    ZLog.log("华为登录完成--上报游戏事件失败：parse jsonArray meet json exception");
                    return;
                }
                ZLog.log("华为登录完成--上报游戏事件成功：submitPlayerEvent traceId: " + s);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    int result = ((ApiException) e).getStatusCode();
                    ZLog.log("华为登录完成--上报游戏事件失败(7022为成年玩家，不需要时长统计)，rtnCode：" + result);
                    // Only status 7022 is acted on. The log text names it as the adult-player
                    // case, and it calls AddictionUtils.authenticate with 20; every other code is
                    // only logged.
                    switch (result) {
                        case 7022:
                            //成年玩家，不需要时长统计
                            ZLog.log("111111");
                            AddictionUtils.authenticate(20, null, null);
                    }
                }
            }
        });
    }

    /**
     * 查询玩家识别信息
     *
     * @param playersClient 用于调用接口的客户端
     */
    public void getPlayerExtraInfo(PlayersClient playersClient, String gameAuthSign) {
        Task<PlayerExtraInfo> task = playersClient.getPlayerExtraInfo(gameAuthSign);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo extra) {
                // A null extra-info result is only logged, and no anti-addiction call is made.
                if (extra != null) {
                    ZLog.log("华为登录完成--查询玩家附加信息成功：获取玩家是否实名: " + extra.getIsRealName() + ", 获取玩家是否成年: " + extra.getIsAdult() + ", 获取当前玩家的" +
                            "playerId: " + extra.getPlayerId() + ",获取玩家当天的游戏时长: " + extra.getPlayerDuration());
                    // 已实名但未成年的玩家
                    if (extra.getIsRealName() && !extra.getIsAdult()) {
                        AddictionUtils.authenticate(16, null, null);
                    }
                } else {
                    ZLog.log("华为登录完成--查询玩家附加信息失败：Player extra info is empty.");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    ZLog.log("华为登录完成--查询玩家附加信息失败：" + result);
                }
            }
        });
    }

    /**
     * 支付验签
     *
     * @param content        签名的原始字符串
     * @param sign           签名摘要
     * @param publicKeyBase64 支付公钥
     * @return true：校验成功，false：校验失败
     */
    public static boolean doCheck(String content, String sign, String publicKeyBase64) {
        // Returns false at once for a null signature or key. A null content throws
        // NullPointerException at getBytes, and because RuntimeExceptions are rethrown it reaches
        // the caller. Checked failures such as an invalid key spec are printed and leave the
        // result false.
        boolean result = false;
        if ((sign == null) || (publicKeyBase64 == null)) {
            return result;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key is expected to be Base64 of an X.509 SubjectPublicKeyInfo. The signature is
            // Base64 too and is checked as SHA256withRSA over the UTF-8 bytes of the purchase
            // JSON.
            byte[] encodedKey = Base64.decode(publicKeyBase64);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(pubKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            byte[] bsign = Base64.decode(sign);
            result = signature.verify(bsign);
        } catch (RuntimeException rtex) {
            throw rtex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 从已验签的支付数据中解析出计费点，无法解析时返回 -1
     */
    private int getPayIdFromPurchase(String inAppPurchaseData) {
        // Parses the store product id from the purchase JSON. A JSON error, or a product id that
        // is not a number (null included), returns -1, and the missed-order checks treat -1 as a
        // failed verification.
        int productId;
        try {
            productId = Integer.parseInt(new InAppPurchaseData(inAppPurchaseData).getProductId());
        } catch (JSONException | NumberFormatException e) {
            return -1;
        }
        String packageName = Utils.getMetaDataKey("APK_PACKAGE_NAME");
        // These three cases undo the package-specific mapping in pay. Example: product 112 becomes
        // 1012 under the second package and 1009 under the third, so the listener gets the game's
        // own pay id. Any other id is returned unchanged.
        if (productId == 109 && "com.dorletor.keng6".equals(packageName)) {
            return 1009;
        }
        if (productId == 112 && "com.dorletor.keng12.huawei".equals(packageName)) {
            return 1012;
        }
        if (productId == 112 && "com.dorletor.keng11.huawei".equals(packageName)) {
            return 1009;
        }
        return productId;
    }

    /**
     * 华为消耗商品通知服务器支付成功状态
     */
    private void callHuaweiPayState(final String inAppPurchaseData) {
        // 构造InAppPurchaseData数据实体，用于获取purchaseToken
        InAppPurchaseData inAppPurchaseDataBean = null;
        // If the purchase JSON cannot be parsed, the consume request is still sent, with an empty
        // token.
        String purchaseToken = "";
        try {
            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e) {
            purchaseToken = "";
        }
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // 参数配置为发起支付后，获取到支付的数据中的purchaseToken
        req.setPurchaseToken(purchaseToken);

        // 消耗商品
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient((Activity) Utils.getContext())
                .consumeOwnedPurchase(req);
        // Both outcomes are only logged. A failed consume does not call the pay listener and does
        // not undo the grant already made.
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // 消耗成功
                ZLog.log("华为支付--通知华为发放道具状态成功");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    ZLog.log("华为支付--通知华为发放道具状态失败，输出失败原因：" + e.getMessage() + "，输出错误代码：" + returnCode
                            + "，输出返回码：" + status.hasResolution());
                } else {
                    ZLog.log("华为支付--通知华为发放道具状态失败，他外部错误：" + e.getMessage());
                }
            }
        });
    }

    /*
     * 消耗商品补偿机制
     *
     * */
    private void checkOrderStateConsume() {
        // priceType 0 asks for owned consumable purchases. Data and signature lists are paired by
        // index i, so entry i of each must belong to the same purchase.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient((Activity) Utils.getContext())
                .obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                InAppPurchaseData inAppPurchaseDataBean = null;
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        // The grant uses the pay id read from the purchase itself, not _payId.
                        // This lets a restore at login credit the right item even when no pay call
                        // has run this session.
                        int purchasedPayId = getPayIdFromPurchase(inAppPurchaseData);
                        if (purchasedPayId >= 0 && doCheck(inAppPurchaseData, inAppSignature, Utils.getMetaDataKey("HW_IAP_PUBLICK_KEY"))) {
                            //验签成功
                            ZLog.log("华为支付--消耗商品支付成功，发放道具，当前计费点：" + purchasedPayId);
                            KengSDKEvents._getPayListener().onPostPay(true, purchasedPayId);
                            //使用Alert让玩家明确知道当前处于补单状态、
                            Alert.show("温馨提示", "异常订单补单成功，发放道具：" + getProductName(purchasedPayId), "确认");
                            //给华为响应已发放道具，避免下次查询在进入补单流程
                            callHuaweiPayState(inAppPurchaseData);
                        } else {
                            //验签异常
                            ZLog.log("华为支付--消耗商品支付验签失败，不发放道具");
                            // A purchase that fails verification is reported with _payId, the last
                            // requested id, which is 0 after onInit if pay has not yet run.
                            KengSDKEvents._getPayListener().onPostPay(false, _payId);
                            KengSDKEvents._getPayListener().onPostError(404, "消耗商品支付验签失败，当前计费点：" + _payId);
                        }
                        try {
                            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            inAppPurchaseDataBean.getPurchaseState();
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Both branches report onPostPay(false) and error 404 with _payId, so a failed
                // query at login also reaches the listener as a payment failure.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    ZLog.log("华为支付--消耗商品补单支付失败，输出失败原因：" + e.getMessage() + "，输出错误代码：" + returnCode + "，输出返回码：" + status.hasResolution());
                    KengSDKEvents._getPayListener().onPostPay(false, _payId);
                    KengSDKEvents._getPayListener().onPostError(404, "支付失败，当前计费点：" + _payId);
                } else {
                    ZLog.log("华为支付--消耗商品补单失败，其他外部错误：" + e.getMessage());
                    KengSDKEvents._getPayListener().onPostPay(false, _payId);
                    KengSDKEvents._getPayListener().onPostError(404, "支付失败，当前计费点：" + _payId);
                }
            }
        });
    }

    /*
     *
     * 非消耗商品补偿
     *
     * */
    private void checkOrderStateUnConsume() {
        // Same flow as the consumable check, but with priceType 1. Verified non-consumable
        // purchases are also passed to callHuaweiPayState, which consumes them.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(1);
        Task<OwnedPurchasesResult> task = Iap.getIapClient((Activity) Utils.getContext())
                .obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                InAppPurchaseData inAppPurchaseDataBean = null;
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        // Like the consumable check, this maps the store id back with
                        // getPayIdFromPurchase, so a stored product 112 is reported as 1012 or
                        // 1009 depending on the package.
                        int purchasedPayId = getPayIdFromPurchase(inAppPurchaseData);
                        if (purchasedPayId >= 0 && doCheck(inAppPurchaseData, inAppSignature, Utils.getMetaDataKey("HW_IAP_PUBLICK_KEY"))) {
                            //验签成功
                            ZLog.log("华为支付--非消耗商品支付成功，发放道具，当前计费点：" + purchasedPayId);
                            KengSDKEvents._getPayListener().onPostPay(true, purchasedPayId);
                            //使用Alert让玩家明确知道当前处于补单状态、
                            Alert.show("温馨提示", "异常订单补单成功，发放道具：" + getProductName(purchasedPayId), "确认");
                            //给华为响应已发放道具，避免下次查询在进入补单流程
                            callHuaweiPayState(inAppPurchaseData);
                        } else {
                            // 验签异常
                            ZLog.log("华为支付--非消耗商品支付验签失败，不发放道具");
                            KengSDKEvents._getPayListener().onPostPay(false, _payId);
                            KengSDKEvents._getPayListener().onPostError(404, "非消耗商品支付验签失败，当前计费点：" + _payId);
                        }
                        try {
                            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            inAppPurchaseDataBean.getPurchaseState();
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Query failures here report onPostPay(false) and error 404 with _payId, exactly
                // as in the consumable check.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    ZLog.log("华为支付--非消耗商品补单支付失败，输出失败原因：" + e.getMessage() + "，输出错误代码：" + returnCode + "，输出返回码：" + status.hasResolution());
                    KengSDKEvents._getPayListener().onPostPay(false, _payId);
                    KengSDKEvents._getPayListener().onPostError(404, "支付失败，当前计费点：" + _payId);
                } else {
                    ZLog.log("华为支付--非消耗商品补单失败，其他外部错误：" + e.getMessage());
                    KengSDKEvents._getPayListener().onPostPay(false, _payId);
                    KengSDKEvents._getPayListener().onPostError(404, "支付失败，当前计费点：" + _payId);
                }
            }
        });
    }

    /*
     * 华为--onPause
     * */
    @Override
    public void onPause() {
        // hideFloatWindow：隐藏游戏内悬浮窗
        ZLog.log("华为--onPause");
        // buoyClient is set only in onInit, so the null check keeps lifecycle calls that arrive
        // before initialization from failing.
        if (null != buoyClient) {
            buoyClient.hideFloatWindow();
        }
    }

    /*
     * 华为--onResume
     * */
    @Override
    public void onResume() {
        // showFloatWindow：显示游戏内悬浮窗
        ZLog.log("华为--onResume");
        // Shows the buoy again on resume, pairing with the hide in onPause.
        if (null != buoyClient) {
            buoyClient.showFloatWindow();
        }
    }

    /**
     * The remaining lifecycle callbacks are empty; only pause, resume and activity results affect
     * this class.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
