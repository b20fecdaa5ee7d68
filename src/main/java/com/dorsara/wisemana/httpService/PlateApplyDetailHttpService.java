/*
 * Declares calls for individual plate application details: listing, fetching, editing and removing
 * detail rows, loading edit-form options, fetching a number by type, and checking for repeats.
 * Most return bare bodies, while update, add and updateState wrap their results in RestResponse.
 * Complex payloads travel as one JSON string in a json field rather than as separate fields.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.ApplyDetailBo;
import com.dorsara.wisemana.bean.DetailEditParamBo;
import com.dorsara.wisemana.bean.DetailListBo;
import com.dorsara.wisemana.bean.Parameter;
import com.dorsara.wisemana.bean.PlateApplyDetail;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 车牌申请明细
 */
public interface PlateApplyDetailHttpService {

    /**
     * Filters by a single Integer state; queryApplyDetailList2 hits the same endpoint but sends a
     * states string instead.
     */
    @FormUrlEncoded
    @POST("android/plateApplyDetail/queryApplyDetailList")
    Call<List<DetailListBo>> queryApplyDetailList(@Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize, @Field("state") Integer state , @Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("android/plateApplyDetail/queryApplyDetailList")
    Call<List<DetailListBo>> queryApplyDetailList2(@Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize, @Field("states") String states , @Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("android/plateApplyDetail/remove")
    Call<Integer> remove(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("android/plateApplyDetail/queryApplyDetailById")
    Call<ApplyDetailBo> queryApplyDetailById(@Field("id") Integer id);

    @POST("android/plateApplyDetail/queryParamList")
    Call<DetailEditParamBo> queryParamList();

    @FormUrlEncoded
    @POST("android/plateApplyDetail/queryNumber")
    Call<HashMap<String, String>> queryNumber(@Field("numberType") Integer numberType);

    @FormUrlEncoded
    @POST("android/plateApplyDetail/queryInsuranceType")
    Call<List<Parameter>> queryInsuranceType(@Field("insuranceType") String insuranceType);

    /**
     * The method name mentions the motor number, but the value is sent under the frameNumber key.
     */
    @FormUrlEncoded
    @POST("android/plateApplyDetail/queryRepeatByMotorNumber")
    Call<Integer> queryRepeatByMotorNumber(@Field("frameNumber") String frameNumber);

    /**
     * Sends both photo paths and a new state in one request; a null path is omitted from the body.
     */
    @FormUrlEncoded
    @POST("android/plateApplyDetail/updatePhotoPath")
    Call<Integer> updatePhotoPath(@Field("id") Integer id, @Field("frontPhotoPath") String frontPhotoPath, @Field("sidePhotoPath") String sidePhotoPath, @Field("state") Integer state);

    /**
     * The caller serializes the whole detail into the json field; add below uses the same shape.
     */
    @FormUrlEncoded
    @POST("android/plateApplyDetail/update")
    Call<RestResponse<Integer>> update(@Field("json") String json);

    @FormUrlEncoded
    @POST("android/plateApplyDetail/queryApplyCheckDetailList")
    Call<List<PlateApplyDetail>> queryApplyCheckDetailList(@Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize, @Field("frameNumber") String frameNumber);

    @FormUrlEncoded
    @POST("android/plateApplyDetail/add")
    Call<RestResponse<Integer>> add(@Field("json") String json);

    @FormUrlEncoded
    @POST("android/plateApplyDetail/updateState")
    Call<RestResponse<Integer>> updateState(@Field("id") Integer id, @Field("state") Integer state);

    /**
     * Returns a bare String, unlike the Integer results of the other updates.
     */
    @FormUrlEncoded
    @POST("android/plateApplyDetail/editPlateNumber")
    Call<String> editPlateNumber(@Field("id") Integer id,@Field("plateNumber") String plateNumber,@Field("plateNumberId") String plateNumberId,@Field("state") Integer state);


}
