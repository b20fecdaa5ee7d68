/*
 * Declares one bodiless POST that returns a map of named integer counts.
 */
package com.dorsara.wisemana.httpService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.POST;

public interface IndexHttpService {
    @POST("android/index/queryHomeCount")
    Call<HashMap<String, Integer>> queryHomeCount();
}
