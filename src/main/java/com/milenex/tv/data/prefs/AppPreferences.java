/*
 * Keeps the app's settings in one private SharedPreferences file: a version number, the signed-in
 * email and token, favorite and recent channel id sets, the date of the last program download, the
 * account as JSON, and purchase token state. Each setter writes its keys and each getter reads one
 * key with a fixed default, so other classes share this state only through the file. Most writes
 * use apply(), which returns before the disk write; the purchase setters and the set removals use
 * commit(), which finishes writing before it returns.
 */
package com.milenex.tv.data.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.milenex.tv.data.account.AccountModel;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class AppPreferences {

    /**
     * Name of the backing file; every key below lives in it, so clearUser wipes all of them.
     */
    private static final String APP_SHARED_PREFERENCES = "APP_SHARED_PREFERENCES";

    private static final String PREF_VERSION = "PREF_VERSION";
    private static final String PREF_AUTHORIZED_USER = "PREF_AUTHORIZED_USER";
    private static final String PREF_USER_TOKEN = "PREF_USER_TOKEN";
    private static final String PREF_FAVORITES = "PREF_FAVORITES";
    private static final String PREF_RECENTS = "PREF_RECENTS";
    private static final String PREF_LAST_DD_MM_YYYY_UPDATE = "PREF_LAST_DD_MM_YYYY_UPDATE";
    private static final String PREF_ACCOUNT_MODEL = "PREF_ACCOUNT_MODEL";
    private static final String PREF_PURCHASE_TOKEN = "PREF_PURCHASE_TOKEN";
    private static final String PREF_PURCHASE_TOKEN_SENT = "PREF_PURCHASE_TOKEN_SENT";
    private static final String PREF_LAST_PURCHASE_TYPE = "PREF_LAST_PURCHASE_TYPE";


    private SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(APP_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setVersion(int version) {
        sharedPreferences.edit().putInt(PREF_VERSION, version).apply();
    }

    public int getVersion() {
        return sharedPreferences.getInt(PREF_VERSION, 0);
    }

    public void setUser(String email, String token) {
        // Email and token go through one editor, so both are applied together.
        sharedPreferences.edit().putString(PREF_AUTHORIZED_USER, email).putString(PREF_USER_TOKEN, token).apply();
    }

    @Nullable
    public String getUser() {
        // Null means no one is signed in; the billing and channel repositories both test for it.
        return sharedPreferences.getString(PREF_AUTHORIZED_USER, null);
    }

    public void clearUser() {
        // clear() drops every key in the file, including favorites, recents, the account JSON and
        // purchase state, not only the user.
        sharedPreferences.edit().clear().apply();
    }

    public String getToken() {
        return sharedPreferences.getString(PREF_USER_TOKEN, null);
    }

    public Set<String> getFavorites() {
        // Gives a new empty set when nothing is stored, so callers need no null check.
        return sharedPreferences.getStringSet(PREF_FAVORITES, new HashSet<>());
    }

    @SuppressLint("ApplySharedPref")
    public void setFavorites(Set<String> favorites) {
        // Remove the old set before storing the new one
        sharedPreferences.edit().remove(PREF_FAVORITES).commit();
        // The removal above uses commit(), so it has finished before this put is queued.
        sharedPreferences.edit().putStringSet(PREF_FAVORITES, favorites).apply();
    }

    public Set<String> getRecents() {
        return  sharedPreferences.getStringSet(PREF_RECENTS, new HashSet<>());
    }

    @SuppressLint("ApplySharedPref")
    public void setResents(Set<String> recents) {
        // Remove the old set before storing the new one
        sharedPreferences.edit().remove(PREF_RECENTS).commit();
        sharedPreferences.edit().putStringSet(PREF_RECENTS, recents).apply();
    }

    public void setLastDdMmYyyyUpdate(String ddMMyyyy) {
        sharedPreferences.edit().putString(PREF_LAST_DD_MM_YYYY_UPDATE, ddMMyyyy).apply();
    }

    public String getLastDdMmYyyyUpdate() {
        // Empty when no download date has been saved.
        return sharedPreferences.getString(PREF_LAST_DD_MM_YYYY_UPDATE, "");
    }

    public void setAccountModel(AccountModel accountModel) {

        try {
            // If serialization throws, nothing is written and any earlier account JSON stays.
            String json = LoganSquare.serialize(accountModel);
            sharedPreferences.edit().putString(PREF_ACCOUNT_MODEL, json).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ApplySharedPref")
    public void setPurchaseToken(String token) {
        // commit() blocks until the value is written, so the token is saved when this returns; the
        // next two setters do the same.
        sharedPreferences.edit().putString(PREF_PURCHASE_TOKEN, token).commit();
    }

    public String getPurchaseToken() {
        return sharedPreferences.getString(PREF_PURCHASE_TOKEN, "");
    }

    @SuppressLint("ApplySharedPref")
    public void setPurchaseTokenSent(Boolean sent) {
        sharedPreferences.edit().putBoolean(PREF_PURCHASE_TOKEN_SENT, sent).commit();
    }

    public boolean isPurchaseTokenSent() {
        // False until BillingRepositoryImpl gets a verify response.
        return sharedPreferences.getBoolean(PREF_PURCHASE_TOKEN_SENT, false);
    }

    @SuppressLint("ApplySharedPref")
    public void setLastPurchaseType(@Nullable String type) {
        // A null type removes the key, per the SharedPreferences editor contract, so the getter
        // returns null again.
        sharedPreferences.edit().putString(PREF_LAST_PURCHASE_TYPE, type).commit();
    }

    @Nullable
    public String getLastPurchaseType() {
        return sharedPreferences.getString(PREF_LAST_PURCHASE_TYPE, null);
    }

    @Nullable
    public AccountModel getAccountModel() {
        String json = sharedPreferences.getString(PREF_ACCOUNT_MODEL, "");
        // A missing key reads as empty and gives null, as does a parse failure below.
        if (json.isEmpty()) {
            return null;
        }

        try {
            AccountModel model = LoganSquare.parse(json, AccountModel.class);
            return model;
        } catch (IOException e) {
            Timber.e(e);
        }
        return null;
    }

}
