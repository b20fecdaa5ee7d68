/*
 * Declares calls for plate applications that combine a master record with its detail rows: list,
 * fetch, delete, get a serial code, and add or edit. add and edit send the master as a string in
 * plateApplyJson and the details as a string in strApplyDetialList.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.PlateApply;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 车牌主从表合并申请
 */
public interface PlateApplyHttpService {

    @FormUrlEncoded
    @POST("android/plateApply/queryApplyList")
    Call<List<PlateApply>> queryApplyList(@Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize, @Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("android/plateApply/querySingle")
    Call<PlateApply> querySingle(@Field("id")Integer id);

    @FormUrlEncoded
    @POST("android/plateApply/deleteById")
    Call<Integer> deleteById(@Field("id")Integer id);

    /**
     * Takes no form fields and lives under serialCode rather than android/plateApply.
     */
    @POST("serialCode/queryCode")
    Call<RestResponse<String>> queryCode();

    @FormUrlEncoded
    @POST("android/plateApply/add")
    Call<RestResponse<Integer>> add( @Field("plateApplyJson")String plateApplyJson,@Field("strApplyDetialList") String strApplyDetialList);

    @FormUrlEncoded
    @POST("android/plateApply/edit")
    Call<RestResponse<Integer>> edit(@Field("plateApplyJson")String plateApplyJson,@Field("strApplyDetialList") String strApplyDetialList);

}
