/*
 * Sends billing requests through BillingApi and tracks the purchase token in AppPreferences.
 * sendToServer needs a stored email and wraps the verify call so the token is saved with its sent
 * flag false on subscribe and on error, and true once a response arrives. The other calls pass
 * straight to the API; only the no-argument getStatus reads the stored email and moves the request
 * to the IO scheduler.
 */
package com.milenex.tv.data.repository.billing;

import com.milenex.tv.data.account.AccountModel;
import com.milenex.tv.data.net.BillingApi;
import com.milenex.tv.data.net.VerifyModel;
import com.milenex.tv.data.net.exception.InternalException;
import com.milenex.tv.data.prefs.AppPreferences;

import java.util.Calendar;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BillingRepositoryImpl implements BillingRepository {

    private BillingApi api;
    private AppPreferences preferences;

    @Inject
    public BillingRepositoryImpl(BillingApi api, AppPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    @Override
    public Observable<AccountModel> sendToServer(VerifyModel verifyModel) {
        String email = preferences.getUser();
        // Without an email the error returns at once: no request is made and the purchase flags
        // stay as they were.
        if (email == null || email.isEmpty()) {
            Timber.e("Email is empty");
            return Observable.error(new InternalException());
        }

        return api.verifyAndroid(email, verifyModel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Marked unsent before the request starts, so an interrupted send leaves the
                    // token stored but not marked sent.
                    preferences.setPurchaseTokenSent(false);
                    preferences.setPurchaseToken(verifyModel.getToken());
                })
                .doOnError(t -> {
                    Timber.e("doOnError");
                    preferences.setPurchaseToken(verifyModel.getToken());
                    preferences.setPurchaseTokenSent(false);
                })
                .doOnNext(model -> {
                    Timber.e("doOnNext");
                    preferences.setPurchaseToken(verifyModel.getToken());
                    // Only a response marks the token sent.
                    preferences.setPurchaseTokenSent(true);
                });
    }

    @Override
    public Observable<AccountModel> getStatus() {
        return api.getStatus(preferences.getUser())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<AccountModel> getStatus(String userEmail) {
        // No subscribeOn here, so the subscriber's thread runs the request; manualRenew is the
        // same.
        return api.getStatus(userEmail);
    }
    @Override
    public Observable<AccountModel> manualRenew(String userEmail, int purchaseType) {
        return api.manualRenew(userEmail, purchaseType);
    }

    private Observable<AccountModel> mockSendToServer() {
        return Observable.just(mockAccount());
    }

    private Observable<AccountModel> mockStatus() {
        return Observable.just(mockAccount());
    }

    private AccountModel mockAccount() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 7);
        AccountModel model = new AccountModel("mocked_email@mock.com", c.getTime().getTime(), "ACTIVE");
        return model;
    }
}
