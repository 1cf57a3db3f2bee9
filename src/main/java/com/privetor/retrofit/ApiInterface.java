/*
 * Declares Retrofit endpoints. Each takes a full request URL, a string map of parameters and a
 * header map, and returns the raw body as a String, either as a Call or as an RxJava Observable.
 */
package com.privetor.retrofit;

import androidx.annotation.Keep;


import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

@Keep
public interface ApiInterface {

    @GET
    Call<String> get(@Url String url, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> header);

    @FormUrlEncoded
    @POST
    Call<String> post(@Url String url, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> header);

    /**
     * Unlike post, this sends the body as a prebuilt RequestBody rather than as form fields.
     */
    @PUT
    Call<String> put(@Url String url, @Body RequestBody map, @HeaderMap Map<String, String> header);

    @GET
    Observable<String> getObservable(@Url String url, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> header);

    @FormUrlEncoded
    @POST
    Observable<String> postObservable(@Url String url, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> header);

}
