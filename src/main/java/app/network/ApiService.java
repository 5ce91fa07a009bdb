/*
 * Retrofit interface for the backend. login posts an Account as a JSON body and returns an
 * ApiResponse. fetchCollections GETs ringtone collections and sends the token unchanged as the
 * Authorization header, so any scheme prefix must already be in the token.
 */
package app.network;

import retrofit2.Call;

import com.valledex.daltavia.data.model.Account;
import com.valledex.daltavia.data.model.ApiResponse;
import com.valledex.daltavia.data.model.RtCollection;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;
import retrofit2.http.Body;

public interface ApiService {
    @Headers("Content-Type: application/json")
    @POST("login")
    Call<ApiResponse> login(@Body Account account);

    @GET("ringtone/v3/collections")
    Call<List<RtCollection>> fetchCollections(@Header("Authorization") String token);
}
