/*
 * Sends a GET or a form POST to any URL, with a JSONObject supplying the query or form fields and
 * the body returned as a JSONObject.
 */
package com.dorsara.wisemana.httpService;

import com.alibaba.fastjson2.JSONObject;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService {

    @GET
    Call<JSONObject> get(@Url String url, @QueryMap JSONObject object);

    @FormUrlEncoded
    @POST
    Call<JSONObject> post(@Url String url, @FieldMap JSONObject object);
}
