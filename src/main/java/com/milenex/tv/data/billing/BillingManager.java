/*
 * Drives Play Billing for one activity. It connects to the billing service, reads existing
 * subscription and in-app purchases, launches purchase flows and verifies signatures against the
 * license key resource. It then reports results to the backend through BillingRepository and to
 * AccountManager. The constructor starts an account status check straight away. Results of
 * purchase flows arrive in onPurchasesUpdated, which sends subscriptions to server verification
 * and the manual-renew product to renewal and consumption. The fields isServiceConnected,
 * subscriptionPurchase and isSubscribedGoogleAccount carry state between these asynchronous
 * callbacks, and the optional listener receives progress and error events.
 */
package com.milenex.tv.data.billing;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.milenex.tv.R;
import com.milenex.tv.data.account.AccountManager;
import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.data.net.VerifyModel;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.billing.BillingRepository;

import java.io.IOException;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Built with this object as the purchase listener, so completed billing flows come back
     * through onPurchasesUpdated.
     */
    private BillingClient billingClient;
    /**
     * Set on a successful setup and cleared on disconnect; executeServiceRequest reconnects first
     * whenever it is false.
     */
    private boolean isServiceConnected;
    /**
     * Stays -1 until setup, a purchase query or a purchase update reports a code.
     */
    private int lastResponseCode = -1;
    private final Activity activity;

    /**
     * Set true only when querySubscriptionPurchases finds a signature-valid subscription, and
     * false when it finds none.
     */
    private boolean isSubscribedGoogleAccount = false;

    @Nullable
    private final BillingListener listener;

    /**
     * Holds the first valid subscription from a query or a new subscription purchase; while it is
     * set, startBuySubscriptionFlow resends its token instead of opening a new flow.
     */
    @Nullable
    private Purchase subscriptionPurchase;

    @NonNull
    private final BillingRepository billingRepository;

    @NonNull
    private final AppPreferences preferences;

    @NonNull
    private final AccountManager accountManager;

    public BillingManager(@NonNull Activity activity, @NonNull BillingRepository billingRepository,
            @NonNull AccountManager accountManager, @Nullable BillingListener listener,
            @NonNull AppPreferences preferences) {
        this.activity = activity;
        this.billingRepository = billingRepository;
        this.accountManager = accountManager;
        this.listener = listener;
        this.preferences = preferences;

        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .build();

        // Running the check here means every new manager refreshes the account status before any
        // flow is started.
        updateAccountStatus();
    }

    private void updateAccountStatus() {
        updateStatusFromServer();
    }

    /**
     * Without an email, only Google Play is asked, and both outcomes go to onUpdateAccountModel.
     * With an email, the server status is fetched off the main thread. A status other than EXPIRED
     * is stored as received. An EXPIRED status triggers a Google Play check: a valid subscription
     * relabels the model ACTIVE_NOT_FOR_IT before it is stored. With no subscription, in-app
     * purchases are queried: an empty list stores the model unchanged, while each valid purchase
     * goes to handleInAppPurchase, which stores the model returned by the renewal instead. Errors
     * from the server call are only logged.
     */
    private void updateStatusFromServer() {
        if (accountManager.getEmail().isEmpty()) {
            startServiceConnection(() -> querySubscriptionPurchases(this::onUpdateAccountModel, this::onUpdateAccountModel));
        } else {
            billingRepository.getStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                if (model.getStatus()
                        .equals("EXPIRED")) {
                    startServiceConnection(
                            () -> querySubscriptionPurchases(() -> {
                                        if (isSubscribedGoogleAccount) {
                                            model.setStatus("ACTIVE_NOT_FOR_IT");
                                        }
                                        accountManager.updateModel(model);
                                    },
                                    () ->
                                            queryInAppPurchases(null, () -> {
                                                if (isSubscribedGoogleAccount) {
                                                    model.setStatus("ACTIVE_NOT_FOR_IT");
                                                }
                                                accountManager.updateModel(model);
                                            })));
                } else {
                    accountManager.updateModel(model);
                }
            }, Timber::e);
        }
    }

    /**
     * The action runs only when setup returns OK; any other code is recorded and the action is
     * dropped.
     */
    private void startServiceConnection(@Nullable final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    isServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
                lastResponseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest open a new connection
                // rather than use the broken one.
                isServiceConnected = false;
            }
        });
    }

    /**
     * The flow's result arrives later in onPurchasesUpdated, not here.
     */
    public void startBuySubscriptionFlow() {
        if (subscriptionPurchase == null) {
            executeServiceRequest(() -> {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSku(BillingUtils.SKU_SUBSCRIPTION)
                        .setType(BillingClient.SkuType.SUBS)
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            });
        } else {
            //retry, purchase already done
            sendPurchaseDataToServer(subscriptionPurchase.getPurchaseToken(), null);
        }
    }

    /**
     * No check for an existing purchase is made here; the result is handled by onPurchasesUpdated,
     * which routes this product to handleInAppPurchase.
     */
    public void startBuyPurchaseFlow() {
        executeServiceRequest(() -> {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSku(BillingUtils.SKU_PURCHASE)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.launchBillingFlow(activity, flowParams);
        });

    }


    /**
     * Returns without running either callback when subscriptions are unsupported, and also after a
     * non-OK query, which is reported to the listener through handlePurchasesError instead. The
     * first signature-valid subscription wins: with one invalid and one valid entry, the valid one
     * is kept and its token saved.
     */
    private void querySubscriptionPurchases(@Nullable Runnable runnable, @Nullable Runnable executeIfNoPurchases) {
        if (!areSubscriptionsSupported()) {
            return;
        }

        executeServiceRequest(() -> {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            lastResponseCode = purchasesResult.getResponseCode();

            if (lastResponseCode == BillingClient.BillingResponse.OK) {
                List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                Purchase currentPurchase = null;
                if (purchasesList != null) {
                    for (Purchase purchase : purchasesList) {
                        if (isSignatureValid(purchase)) {
                            currentPurchase = purchase;
                            break;
                        }
                    }
                }
                if (currentPurchase == null) {
                    // we have no subscriptions
                    isSubscribedGoogleAccount = false;
                    if (executeIfNoPurchases != null) {
                        executeIfNoPurchases.run();
                    }
                } else {
                    isSubscribedGoogleAccount = true;
                    subscriptionPurchase = currentPurchase;

                    preferences.setPurchaseToken(subscriptionPurchase.getPurchaseToken());

                    if (runnable != null) {
                        runnable.run();
                    }
                }
            } else {
                handlePurchasesError(lastResponseCode);
            }

        });

    }

    /**
     * A non-OK response runs nothing and reports nothing. Each valid purchase gets its own
     * handleInAppPurchase call, so two unconsumed purchases lead to two renewal requests.
     */
    private void queryInAppPurchases(@Nullable Runnable runnable, @Nullable Runnable afterEmptyPurchases) {
        executeServiceRequest(() -> {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            lastResponseCode = purchasesResult.getResponseCode();

            if (lastResponseCode == BillingClient.BillingResponse.OK) {
                List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                if (!purchasesList.isEmpty()) {
                    for (Purchase purchase : purchasesList) {
                        if (isSignatureValid(purchase)) {
                            handleInAppPurchase(purchase);
                        } else {
                            Timber.e("Purchase isn't valid");
                        }
                    }
                } else if (afterEmptyPurchases != null) {
                    afterEmptyPurchases.run();
                }
            }
        });

    }

    /**
     * A read failure while verifying counts as an invalid signature, so that purchase is skipped
     * rather than trusted.
     */
    private boolean isSignatureValid(@NonNull Purchase purchase) {
        try {
            return Security.verifyPurchase(activity.getString(R.string.license_key), purchase.getOriginalJson(), purchase.getSignature());
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * When disconnected, the request becomes the success action of a new connection, so it runs
     * after setup succeeds or not at all.
     */
    private void executeServiceRequest(@Nullable Runnable runnable) {
        if (isServiceConnected) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            //if not = start service connection and launch billing flow
            startServiceConnection(runnable);
        }
    }

    private boolean areSubscriptionsSupported() {
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        boolean isSuccess = responseCode == BillingClient.BillingResponse.OK;
        if (!isSuccess) {
            Timber.e("Subscriptions aren't supported");
        }
        return isSuccess;
    }

    /**
     * Any non-OK code, such as a user cancellation, reaches the listener as onPurchaseError.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            handleOkPurchases(purchases);
        } else {
            handlePurchasesError(responseCode);
        }
        lastResponseCode = responseCode;

    }

    /**
     * Only the first purchase in the list is handled. An unsigned or invalid one stops processing.
     * The manual-renew product goes to renewal and consumption, and every other product is handled
     * as the subscription.
     */
    private void handleOkPurchases(@Nullable List<Purchase> purchases) {
        if (purchases != null) {
            if (purchases.isEmpty()) {
                return;
            }

            Purchase currentPurchase = purchases.get(0);

            try {
                if (!Security.verifyPurchase(activity.getString(R.string.license_key), currentPurchase.getOriginalJson(), currentPurchase.getSignature())) {
                    Timber.e("Purchase isn't valid");
                    return;
                }

                //Purchase for consuming
                if (currentPurchase.getSku()
                        .equals(BillingUtils.SKU_PURCHASE)) {
                    handleInAppPurchase(currentPurchase);
                } else {
                    subscriptionPurchase = currentPurchase;

                    preferences.setPurchaseToken(currentPurchase.getPurchaseToken());
                    handleSubscriptionPurchase(currentPurchase);
                }

            } catch (IOException e) {
                Timber.e("ERROR");
                e.printStackTrace();
            }

        } else {
            Timber.e("Purchases is NULL.");
        }
    }

    /**
     * The purchase is consumed only after the backend accepts the renewal of one unit for the
     * stored email. If the renewal fails, the purchase stays unconsumed and can be found again by
     * queryInAppPurchases on a later status check. The listener's post callback runs on both
     * outcomes, and the account model is updated whatever the consume result is.
     */
    private void handleInAppPurchase(Purchase currentPurchase) {
        if (listener != null) {
            listener.onPrePostToServer();
        }

        billingRepository.manualRenew(accountManager.getEmail(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountModel -> {

                    billingClient.consumeAsync(currentPurchase.getPurchaseToken(), (responseCode1, purchaseToken1) -> {
                        if (responseCode1 == BillingClient.BillingResponse.OK) {
                            Timber.e("OK");
                        } else {
                            Timber.e("ERROR");
                        }

                        if (listener != null) {
                            listener.onPostPostToServer();
                        }
                        //success for purchase, update account status
                        accountManager.updateModel(accountModel);
                    });
                }, throwable -> {
                    if (listener != null) {
                        listener.onPostPostToServer();
                    }
                });
    }

    private void handleSubscriptionPurchase(Purchase purchase) {
        preferences.setPurchaseToken(purchase.getPurchaseToken());
        sendPurchaseDataToServer(purchase.getPurchaseToken(), null);
    }

    /**
     * Logs the code and hands it to the listener.
     */
    private void handlePurchasesError(int responseCode) {
        Timber.e("Throwable. Response Code: %s", String.valueOf(responseCode));
        if (listener != null) {
            listener.onPurchaseError(responseCode);
        }
    }

    /**
     * An empty token falls back to the saved one. The verification always names the subscription
     * product. With a stored user, a successful verification updates the account, runs the
     * callback, signals onPurchaseSuccess and marks the token sent, while a failure marks it
     * unsent and signals onError. With no user, no request is made: the status is ACTIVE when a
     * subscription purchase is held, otherwise EXPIRED, and the listener only gets
     * onPostPostToServer.
     */
    private void sendPurchaseDataToServer(@NonNull String purchaseToken, @Nullable Runnable runnable) {
        if (listener != null) {
            listener.onPrePostToServer();
        }

        if (purchaseToken.isEmpty()) {
            purchaseToken = preferences.getPurchaseToken();
        }

        VerifyModel verifyModel = new VerifyModel(BillingUtils.PACKAGE_NAME, BillingUtils.SKU_SUBSCRIPTION, purchaseToken);

        String user = preferences.getUser();
        if (user != null && !user.isEmpty()) {
            billingRepository.sendToServer(verifyModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accountModel -> {
                        //success for subscription
                        accountManager.updateModel(accountModel);

                        if (runnable != null) {
                            runnable.run();
                        }

                        if (listener != null) {
                            listener.onPurchaseSuccess();
                        }

                        preferences.setPurchaseTokenSent(true);
                    }, throwable1 -> {
                        Timber.e(throwable1);

                        preferences.setPurchaseTokenSent(false);

                        if (listener != null) {
                            listener.onError();
                        }
                    });
        } else {

            String status = subscriptionPurchase == null ? "EXPIRED" : "ACTIVE";
            final AccountModel model = new AccountModel("", 0L, status);
            accountManager.updateModel(model);
            if (listener != null) {
                listener.onPostPostToServer();
            }
        }
    }

    /**
     * Used on the no-email path: it builds a local model whose status reflects only the Google
     * Play subscription check.
     */
    private void onUpdateAccountModel() {
        String status = isSubscribedGoogleAccount ? "ACTIVE" : "EXPIRED";
        final AccountModel model = new AccountModel("", 0L, status);
        accountManager.updateModel(model);
        if (listener != null) {
            listener.onPostPostToServer();
        }
    }

    /**
     * Callbacks to the caller. The pre and post callbacks bracket server work, onPurchaseSuccess
     * follows a verified subscription, onError follows a failed verification and onPurchaseError
     * follows a billing error code.
     */
    public interface BillingListener {

        void onPrePostToServer();

        void onPostPostToServer();

        void onPurchaseError(int responseCode);

        void onPurchaseSuccess();

        void onError();
    }

}
