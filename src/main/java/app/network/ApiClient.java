package app.network;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.valledex.daltavia.R;
import com.valledex.daltavia.data.model.Account;
import com.valledex.daltavia.data.model.ApiResponse;
import com.valledex.daltavia.data.model.RtCollection;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The caller of ApiService: Retrofit on the base URL setting (R.string.api_base_url), login with the app's
 * account, then the collections with the token. Callbacks run on the main thread. A failed login goes to the
 * collections callback's onFailure (with the collections call, not sent).
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static ApiService create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(ApiService.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fetchCollections(Context context, Callback<? extends List<? extends RtCollection>> collectionsCallback) {
        // Kotlin callers (home.CollectionCallback) implement Callback<List<? extends RtCollection>>.
        Callback<List<RtCollection>> callback = (Callback) collectionsCallback;
        ApiService api = create(context);
        Account account = new Account(context.getString(R.string.api_username), context.getString(R.string.api_password));
        api.login(account).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiResponse body = response.body();
                if (!response.isSuccessful() || body == null || body.getToken() == null) {
                    callback.onFailure(api.fetchCollections(""), new IOException("login refused: HTTP " + response.code()));
                    return;
                }
                api.fetchCollections(body.getToken()).enqueue(callback);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                callback.onFailure(api.fetchCollections(""), t);
            }
        });
    }
}
