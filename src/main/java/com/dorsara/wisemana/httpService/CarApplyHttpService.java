/*
 * Declares car application calls: lookup lists for the form (car types, departments, transport
 * media, users), then insert, single fetch, paged listing, delete and apply. Most results come
 * wrapped in RestResponse; apply returns a bare JSONObject.
 */
package com.dorsara.wisemana.httpService;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.bean.CarApply;
import com.dorsara.wisemana.bean.PageInfo;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarApplyHttpService {

    /**
     * A path with a leading slash resolves from the host root and drops any path in the base URL;
     * insert, delete and apply have no slash and resolve under it.
     */
    @POST("/carApply/queryCarTypeList")
    Call<RestResponse<List<JSONObject>>> queryCarTypeList();

    @POST("/carApply/queryDeptList")
    Call<RestResponse<List<JSONObject>>> queryDeptList();

    @POST("/carApply/queryTransportMediumList")
    Call<RestResponse<List<JSONObject>>> queryTransportMediumList();

    @POST("/carApply/queryUserList")
    Call<RestResponse<List<JSONObject>>> queryUserList();

    @FormUrlEncoded
    @POST("carApply/insert")
    Call<RestResponse<CarApply>> insert(@FieldMap JSONObject carApply);

    @FormUrlEncoded
    @POST("/carApply/querySingle")
    Call<RestResponse<JSONObject>> querySingle(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("/carApply/listByPage")
    Call<RestResponse<PageInfo<CarApply>>> listByPage(@Field("applyDeptId") Integer applyDeptId, @Field("applyUserName") Integer applyUserName, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("carApply/delete")
    Call<RestResponse<JSONObject>> delete(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("carApply/apply")
    Call<JSONObject> apply(@Field("id") Integer id);
}
