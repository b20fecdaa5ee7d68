/*
 * Declares dictionary lookups: parameters for several codes at once, and two GET lists of
 * classifications and sensitive classes.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.Classification;
import com.dorsara.wisemana.bean.Parameter;
import com.dorsara.wisemana.bean.SensitiveClass;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 用于获取字典列表
 */
public interface ParameterHttpService {

    /**
     * codes is a single string, so the caller joins multiple codes itself; the response maps
     * string keys to Parameter lists.
     */
    @FormUrlEncoded
    @POST("parameter/listByCodes")
    Call<RestResponse<HashMap<String, List<Parameter>>>> listByCodes(@Field("codes") String codes);

    @GET("classification/list")
    Call<RestResponse<List<Classification>>> listClassification();

    @GET("sensitiveClass/list")
    Call<RestResponse<List<SensitiveClass>>> listsensitiveClass();
}
