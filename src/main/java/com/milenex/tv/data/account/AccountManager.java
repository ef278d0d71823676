/*
 * Keeps the current account model in memory, persists it through AppPreferences and announces
 * changes on a PublishSubject. The constructor loads the saved model. updateModel replaces, saves
 * and emits the model. updateEmail edits the held model and emits it without saving it.
 */
package com.milenex.tv.data.account;

import android.support.annotation.NonNull;

import com.milenex.tv.data.prefs.AppPreferences;

import rx.subjects.PublishSubject;

public class AccountManager {

    @NonNull
    private AccountModel accountModel;

    @NonNull
    private AppPreferences preferences;


    /**
     * A PublishSubject replays nothing, so a subscriber only sees models emitted after it
     * subscribes.
     */
    private PublishSubject<AccountModel> onAccountChanged = PublishSubject.create();

    public AccountManager(AppPreferences preferences) {
        this.preferences = preferences;
        final AccountModel accountModel = preferences.getAccountModel();
        if (accountModel == null) {
            // With nothing saved, the manager starts as EXPIRED for the stored user with 0L.
            this.accountModel = new AccountModel(preferences.getUser(), 0L, "EXPIRED");
        } else {
            this.accountModel = accountModel;
        }
    }


    public boolean isActive() {
        return accountModel.isActive();
    }

    public void updateModel(AccountModel model) {
        this.accountModel = model;
        preferences.setAccountModel(model);

        onAccountChanged.onNext(model);
    }

    @NonNull
    public String getEmail() {
        final String user = preferences.getUser();
        // A missing user becomes an empty string, which the billing code reads as having no
        // account.
        return user == null ? "" : user;
    }

    @NonNull
    public AccountModel getAccountModel() {
        return accountModel;
    }

    public PublishSubject<AccountModel> getOnAccountUpdated() {
        return onAccountChanged;
    }

    public void updateEmail(String email) {
        // Changes only the in-memory model; preferences keep the old email until the next
        // updateModel.
        this.accountModel.setEmail(email);

        onAccountChanged.onNext(accountModel);
    }
}
