/*
 * Declares user and department calls: login, token verification and token handling, password
 * change, user and department lookups, a version check and a paged file list. Several calls carry
 * the session token as a form field rather than a header. Results mix RestResponse wrappers with
 * bare bodies such as Integer, List and raw ResponseBody, so each caller must unwrap its result in
 * its own way.
 */
package com.dorsara.wisemana.httpService;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.bean.AndroidVersion;
import com.dorsara.wisemana.bean.Dept;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用于获取用户数据
 */
public interface UserHttpService {

    @POST("android/user/getDeptUserTree")
    Call<RestResponse<List<Dept>>> getDeptUserTree();

    /**
     * 登陆
     *
     * 表单中的 username 对应服务器接收登录时的用户名，
     * password 对应服务器接收到登录时的密码
     */
    @FormUrlEncoded
    @POST("android/user/login")
    Call<RestResponse<JSONObject>> login(@Field("username") String username, @Field("password") String password);

    /**
     * Sends the token together with a device id and gets a User back.
     */
    @FormUrlEncoded
    @POST("android/user/verification")
    Call<RestResponse<User>> verification(@Field("token") String token, @Field("deviceId") String deviceId);

    /**
     * The Java parameter is named token, but its value is sent under the form key code.
     */
    @FormUrlEncoded
    @POST("android/user/putToken")
    Call<RestResponse<String>> putToken(@Field("code") String token);


    @FormUrlEncoded
    @POST("android/user/changepwd")
    Call<Integer> changepwd(@Field("token") String token, @Field("oldpwd") String oldpwd, @Field("newpwd") String newpwd);

    @FormUrlEncoded
    @POST("android/user/queryuserbydeptid")
    Call<List<User>> queryuserbydeptid(@Field("token") String token, @Field("deptId") Integer deptId);

    /**
     * Returns the raw ResponseBody, which the caller must read and close; userids is a single
     * string even though the name is plural.
     */
    @FormUrlEncoded
    @POST("android/user/getLawNo")
    Call<ResponseBody> getLawNo(@Field("token") String token, @Field("userids") String userids);

    @FormUrlEncoded
    @POST("android/user/userpage")
    Call<List<FileStructure>> userpage(@Field("type") Integer type, @Field("filetype") Integer filetype, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @POST("androidVersion/getLastVersion")
    Call<RestResponse<AndroidVersion>> getLastVersion();

    @POST("user/list")
    Call<RestResponse<List<User>>> userAllList();

    @POST("dept/list")
    Call<RestResponse<List<Dept>>> deptAllList();

    @FormUrlEncoded
    @POST("android/user/getid")
    Call<Integer> getid(@Field("token") String token);

    @POST("android/user/deptList")
    Call<RestResponse<List<Dept>>> deptList();
}
