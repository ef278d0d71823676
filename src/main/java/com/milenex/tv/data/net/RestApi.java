/*
 * Retrofit declaration of the TV service endpoints, resolved against NetworkHelper.HOST. Login
 * posts credentials and yields a TokenEntity. The category, channel and program calls take a token
 * string as the token query parameter. The password and signup calls post JSON bodies and yield a
 * BaseResponse. All results arrive as RxJava Observables.
 */
package com.milenex.tv.data.net;

import com.milenex.tv.data.net.json.BaseResponse;
import com.milenex.tv.data.networkentity.request.ChangePasswordRequestEntity;
import com.milenex.tv.data.networkentity.request.LoginRequestEntity;
import com.milenex.tv.data.networkentity.request.ResetPasswordRequestEntity;
import com.milenex.tv.data.networkentity.request.SignupRequestEntity;
import com.milenex.tv.data.networkentity.response.CategoryListEntity;
import com.milenex.tv.data.networkentity.response.ChannelListEntity;
import com.milenex.tv.data.networkentity.response.IdProgramListEntity;
import com.milenex.tv.data.networkentity.response.TokenEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RestApi {

    @POST("login.php")
    @Headers({"Content-Type: application/json"})
    Observable<TokenEntity> login(
            @Body LoginRequestEntity loginRequest);
    
    @GET("categories.php")
    @Headers({"Content-Type: application/json"})
    Observable<CategoryListEntity> loadCategories(@Query("token") String token);

    @GET("channels.php")
    @Headers({"Content-Type: application/json"})
    Observable<ChannelListEntity> loadChannels(@Query("token") String token);

    /**
     * Query parameters are appended in parameter order, so date 20, channel "5" and token "t"
     * request programs.php?date=20&channel_id=5&token=t. Unlike the other endpoints, this call
     * sets no Content-Type header.
     */
    @GET("programs.php")
    Observable<IdProgramListEntity> loadPrograms(@Query("date") long date,
                                                 @Query("channel_id") String channelId,
                                                 @Query("token") String token);

    @POST("reset_pwd.php")
    @Headers({"Content-Type: application/json"})
    Observable<BaseResponse> resetPassword(
            @Body ResetPasswordRequestEntity resetPasswordRequest);

    @Headers({"Content-Type: application/json"})
    @POST("change_pwd.php")
    Observable<BaseResponse> changePassword(
            @Body ChangePasswordRequestEntity changePasswordRequest);

    @Headers({"Content-Type: application/json"})
    @POST("signup.php")
    Observable<BaseResponse> signup(@Body SignupRequestEntity signupRequest);
}
