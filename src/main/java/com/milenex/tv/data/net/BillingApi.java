/*
 * Retrofit declaration of three account endpoints on the billing host. Each sends the email as a
 * query parameter and emits the server's AccountModel through an RxJava Observable.
 */
package com.milenex.tv.data.net;

import com.milenex.tv.data.account.AccountModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BillingApi {
    /**
     * Unlike the other two calls, this one also posts a VerifyModel as the JSON request body.
     */
    @POST("api/verify/android")
    Observable<AccountModel> verifyAndroid(@Query("email") String email, @Body VerifyModel verifyModel);

    @GET("api/renew/manually")
    Observable<AccountModel> manualRenew(@Query("email") String email, @Query("period") int period);

    @GET("api/status")
    Observable<AccountModel> getStatus(@Query("email") String email);

}
