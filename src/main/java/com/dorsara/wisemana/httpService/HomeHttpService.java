/*
 * Declares the home-page calls that feed file lists and banners. Four ranked lists (awarded,
 * boutique, latest, popular) share one signature of file suffix plus page number and size, and
 * each returns a PageInfo of FileStructure. Recommendations and banner photos take a TopK count
 * and return plain lists. Other calls cover special-subject browsing, collecting, view counting,
 * search and search history.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.Banner;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.bean.PageInfo;
import com.dorsara.wisemana.bean.SpecialSubject;
import com.dorsara.wisemana.httpService.response.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 首页
 */
public interface HomeHttpService {

    /**
     * A null fileSuffix is dropped from the form body, so the request then carries only the paging
     * fields.
     */
    @FormUrlEncoded
    @POST("homePage/awardedFiles")
    Call<RestResponse<PageInfo<FileStructure>>> awardedFiles(@Field("fileSuffix") String fileSuffix, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("homePage/boutiqueFiles")
    Call<RestResponse<PageInfo<FileStructure>>> boutiqueFiles(@Field("fileSuffix") String fileSuffix, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("homePage/lastFiles")
    Call<RestResponse<PageInfo<FileStructure>>> lastFiles(@Field("fileSuffix") String fileSuffix, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("homePage/popularFiles")
    Call<RestResponse<PageInfo<FileStructure>>> popularFiles(@Field("fileSuffix") String fileSuffix, @Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize);

    /**
     * The form key is the literal TopK, not the Java parameter name topK.
     */
    @FormUrlEncoded
    @POST("homePage/recommendFiles")
    Call<RestResponse<List<FileStructure>>> recommendFiles(@Field("TopK") Integer topK);
    @FormUrlEncoded
    @POST("homePage/showPhotos")
    Call<RestResponse<List<Banner>>> showPhotos(@Field("TopK")Integer topK);

    /**
     * This is the only GET here: parentId travels in the query string, and a null parentId leaves
     * it out.
     */
    @GET("specialSubject/queryCustomByParentId")
    Call<RestResponse<List<SpecialSubject>>> queryCustomByParentId(@Query("parentId") Integer parentId);

    @FormUrlEncoded
    @POST("specialSubjectFile/specialSubjectFiles")
    Call<RestResponse<PageInfo<FileStructure>>> specialSubjectFiles(@Field("currentPage") Integer currentPage, @Field("pageSize") Integer pageSize, @Field("specialSubjectId") Integer specialSubjectId);

    /**
     * Sends the file id together with storeClassId; uncollect below sends only the file id.
     */
    @FormUrlEncoded
    @POST("homePage/collect")
    Call<RestResponse<Integer>> collect(@Field("fileStructureId") Integer fileStructureId, @Field("storeClassId") Integer storeClassId);

    @FormUrlEncoded
    @POST("homePage/uncollect")
    Call<RestResponse<Integer>> uncollect(@Field("fileStructureId") Integer fileStructureId);

    @FormUrlEncoded
    @POST("record/addFileView")
    Call<RestResponse<Object>> addFileView(@Field("id") Integer id);

    /**
     * Every filter is a string, and any filter left null is omitted from the body, so callers fill
     * in only the criteria they use. creationDate1 and creationDate2 go out as plain strings, so
     * their format must match what the server parses. orderbyField and orderbyType travel the same
     * way.
     */
    @FormUrlEncoded
    @POST("homePage/search")
    Call<RestResponse<PageInfo<FileStructure>>> search(
               @Field("dataType") String dataType,
               @Field("fileType") String fileType,
               @Field("fileSuffix") String fileSuffix,
               @Field("keyword") String keyword,
               @Field("unit") String unit,
               @Field("departmentName") String departmentName,
               @Field("photographer") String photographer,
               @Field("people") String people,
               @Field("creationDate1") String creationDate1,
               @Field("creationDate2") String creationDate2,
               @Field("orderbyField") String orderbyField,
               @Field("orderbyType") String orderbyType,
               @Field("currentPage") Integer currentPage,
               @Field("pageSize") Integer pageSize);

    /**
     * Search history is paged like the file lists but returns bare strings with no PageInfo
     * totals.
     */
    @FormUrlEncoded
    @POST("homePage/searchHistory")
    Call<RestResponse<List<String>>> searchHistory( @Field("currentPage") Integer currentPage,
               @Field("pageSize") Integer pageSize);


}
