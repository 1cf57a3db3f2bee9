package com.privetor.retrofit;

import androidx.annotation.Keep;

import com.ralrevel.common_eval_sdk.retrofit.Call;
import com.ralrevel.common_eval_sdk.okhttp.RequestBody;
import com.ralrevel.common_eval_sdk.http.Body;
import com.ralrevel.common_eval_sdk.http.FieldMap;
import com.ralrevel.common_eval_sdk.http.FormUrlEncoded;
import com.ralrevel.common_eval_sdk.http.GET;
import com.ralrevel.common_eval_sdk.http.HeaderMap;
import com.ralrevel.common_eval_sdk.http.POST;
import com.ralrevel.common_eval_sdk.http.PUT;
import com.ralrevel.common_eval_sdk.http.QueryMap;
import com.ralrevel.common_eval_sdk.http.Url;
import com.ralrevel.common_eval_sdk.rx.Observable;

import java.util.Map;

@Keep
public interface ApiInterface {

    @GET
    Call<String> get(@Url String url, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> header);

    /**
     * Form-encoded POST: the map entries are sent as body fields, not as query parameters.
     */
    @FormUrlEncoded
    @POST
    Call<String> post(@Url String url, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> header);

    /**
     * PUT sends a prebuilt RequestBody, so the caller picks the content type.
     */
    @PUT
    Call<String> put(@Url String url, @Body RequestBody map, @HeaderMap Map<String, String> header);

    @GET
    Observable<String> getObservable(@Url String url, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> header);

    @FormUrlEncoded
    @POST
    Observable<String> postObservable(@Url String url, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> header);

}
