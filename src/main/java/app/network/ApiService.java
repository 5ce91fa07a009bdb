package app.network;

import bi.b_2;

import com.valledex.daltavia.data.model.Account;
import com.valledex.daltavia.data.model.ApiResponse;
import com.valledex.daltavia.data.model.RtCollection;

import di.f_2;
import di.i_2;
import di.k_2;
import di.o_2;

import java.util.List;

/**
 * login sends the account with a JSON content type; fetchCollections takes the token under the
 * name Authorization.
 */
public interface ApiService {
    @k_2("Content-Type: application/json")
    @o_2("login")
    b_2<ApiResponse> login(@di.a_2 Account account);

    @f_2("ringtone/v3/collections")
    b_2<List<RtCollection>> fetchCollections(@i_2("Authorization") String token);
}
