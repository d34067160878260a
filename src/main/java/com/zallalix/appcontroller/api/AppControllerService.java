/*
 * Builds one Retrofit REST adapter on first use against a fixed endpoint and hands out proxies of
 * the AppController interface, whose two form-encoded POST calls return parsed Response objects.
 * Callers go through getInstance, then getAppController, then one of the two calls. A separate
 * static helper turns a JSON string into a Response with Gson without any network call.
 */
package com.zallalix.appcontroller.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zallalix.appcontroller.Constant;
import com.zallalix.appcontroller.model.Response;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public class AppControllerService {

    private static AppControllerService mAppControllerService;
    private RestAdapter mRestAdapter;
    private String mEndpoint = "http://api.example/appcontroller";
    private Client mClient = new OkClient();

    /**
     * Synchronized so that two threads calling this for the first time at once still share one
     * instance.
     */
    public static synchronized AppControllerService getInstance() {
        if (mAppControllerService == null) {
            mAppControllerService = new AppControllerService();
        }
        return mAppControllerService;
    }

    /**
     * The adapter is built on the first call and reused afterwards, so the endpoint is read only
     * once.
     */
    public RestAdapter getRestAdapter() {
        if (mRestAdapter == null) {
            mRestAdapter = new RestAdapter.Builder()
                    .setEndpoint(mEndpoint)
                    .build();
        }
        return mRestAdapter;
    }

    /**
     * Static and stateless; Gson returns null for a null string and throws JsonSyntaxException for
     * malformed JSON, which reaches the caller.
     */
    public static Response getDefaultConfiguration(final String data) throws JsonSyntaxException {
        Constant.logD("data: " + data);
        return new Gson().fromJson(data, Response.class);
    }

    /**
     * Each call asks the shared adapter for a new proxy, so callers may hold the proxy or fetch it
     * again.
     */
    public AppController getAppController() {
        return getRestAdapter().create(AppController.class);
    }

    public interface AppController {

        @FormUrlEncoded
        @POST("/jsons/saveToken/")
        Response saveToken(@Field("sdk") int sdkVersion,
                           @Field("id_application") int idApplication,
                           @Field("token") String deviceToken,
                           @Field("language") int language,
                           @Field("version") String version,
                           @Field("device_id") String deviceId,
                           @Field("model") String model
        );

        @FormUrlEncoded
        @POST("/jsons/getAppById/")
        Response getAppById(@Field("id") int id,
                            @Field("language") int language);
    }
}
