/*
 * Declares one paged search over second-maintenance applications, filtered by car number, car type
 * and driver name, that returns a PageInfo inside RestResponse.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.PageInfo;
import com.dorsara.wisemana.bean.SecondMaintainApply;
import com.dorsara.wisemana.httpService.response.RestResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SecondMaintainApplyHttpService {
    /**
     * Null filters are omitted from the form, so pass null to leave a filter out of the request.
     */
    @FormUrlEncoded
    @POST("secondMaintainApply/listByPage")
    Call<RestResponse<PageInfo<SecondMaintainApply>>> listByPage(@Field("carNumber") String carNumber, @Field("carType") String carType, @Field("driverUserName") String driverUserName, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);
}
