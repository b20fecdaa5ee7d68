/*
 * Declares file transfer calls: multipart uploads with a JSON part, fetches by name or by dynamic
 * URL, and a streamed download. Methods taking @Url resolve the caller's string against the base
 * URL, so an absolute URL replaces it.
 */
package com.dorsara.wisemana.httpService;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 用于上传下载文件
 */
public interface FileHttpService {

    @Multipart
    @POST("file/uploadFiles")
    Call<ResponseBody> upload(@Part("description") RequestBody description,
                              @Part MultipartBody.Part file);

    /**
     * The name is percent-encoded into the path, so a slash inside it becomes %2F rather than a
     * separator.
     */
    @POST("disk/{file}")
    Call<ResponseBody> getFile(@Path("file") String file);

    @Streaming
    @Multipart
    @POST
    Call<JSONObject>  uploadFiles(@Url String url, @Part("json") RequestBody json, @Part List<MultipartBody.Part> files);

    @Streaming
    @Multipart
    @POST
    Call<RestResponse<Object>> uploadFile(@Url String url, @Part("json") RequestBody json, @Part MultipartBody.Part files);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    @GET
    Call<ResponseBody> get(@Url String url);
}
