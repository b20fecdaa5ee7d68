/*
 * Declares a three-step lookup: fetch brands, then the models for one brand, then the BicycleInfo
 * for a brand and model pair.
 */
package com.dorsara.wisemana.httpService;

import com.dorsara.wisemana.bean.BicycleInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarListHttpService {

    @POST("android/carlist/queryBandList")
    Call<List<String>> queryBandList();

    /**
     * Takes a brand string of the kind queryBandList returns.
     */
    @FormUrlEncoded
    @POST("android/carlist/queryModelListByBrand")
    Call<List<String>> queryModelListByBrand(@Field("brand") String brand);

    @FormUrlEncoded
    @POST("android/carlist/queryByBrandModel")
    Call<BicycleInfo> queryByBrandModel(@Field("brand") String brand, @Field("model") String model);

}
