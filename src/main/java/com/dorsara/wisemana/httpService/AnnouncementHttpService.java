/*
 * Declares Retrofit form POSTs for announcements: a filtered, paged list and a lookup by id, both
 * returning the bare body without a RestResponse wrapper.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.Announcement;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 公告服务
 */
public interface AnnouncementHttpService {

    /**
     * Retrofit leaves null field values out of the form body, so a null title or state is simply
     * not sent.
     */
    @FormUrlEncoded
    @POST("android/announcement/listByPage")
    Call<List<Announcement>> listByPage(@Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize, @Field("title") String title, @Field("state") Integer state);

    @FormUrlEncoded
    @POST("android/announcement/queryById")
    Call<Announcement> queryById(@Field("id") Integer id);
}
