/*
 * Declares task-list and approval-schedule calls. Two paged lists take the same state, page and
 * size fields but hit different endpoints. Two schedule calls return ApproveUser lists for an id,
 * and one of them also sends a type.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.Job;
import com.dorsara.wisemana.bean.PageInfo;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用于获取任务列表
 */
public interface JobHttpService {

    /**
     * Despite the method name, this posts to queryMyJobList; queryJobList below is the other
     * endpoint.
     */
    @FormUrlEncoded
    @POST("job/queryMyJobList")
    Call<RestResponse<PageInfo<Job>>> listByPage(@Field("state") Integer state, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("query/queryJobList")
    Call<RestResponse<PageInfo<Job>>> queryJobList(@Field("state") Integer state, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("job/queryApproveScheduleListByBusinessId")
    Call<RestResponse<List<ApproveUser>>> queryApproveScheduleListByBusinessId(@Field("id") Integer id, @Field("type") Integer type);

    @FormUrlEncoded
    @POST("job/queryApproveScheduleList")
    Call<RestResponse<List<ApproveUser>>> queryApproveScheduleList(@Field("id") Integer id);
}
