/*
 * Declares patrol calls: a paged task list filtered by state, the problems under one patrol task,
 * and deletion of a problem by id.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.Patrol;
import com.dorsara.wisemana.bean.PatrolProblem;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 巡检服务
 */
public interface PatrolHttpService {

    /**
     * Returns a plain List inside RestResponse rather than PageInfo, so no total count comes back
     * with a page.
     */
    @FormUrlEncoded
    @POST("android/patrol/listByPage")
    Call<RestResponse<List<Patrol>>> listByPage(@Field("state") Integer state, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("android/patrolProblem/listByPatrolId")
    Call<RestResponse<List<PatrolProblem>>> listByPatrolId(@Field("patrolTaskId") Integer patrolTaskId);

    @FormUrlEncoded
    @POST("android/patrolProblem/delete")
    Call<RestResponse<Integer>> delete(@Field("id") Integer id);
}
