/*
 * A Retrofit service with six calls, each taking its full target through @Url, so the Retrofit
 * base URL only matters for resolving relative values. Every call returns LiveData wrapping a
 * Resource, which needs a LiveData call adapter registered on the Retrofit instance.
 */
package com.stream.sportshd.cricketswitch.repository.api;

import androidx.lifecycle.LiveData;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.stream.sportshd.cricketswitch.repository.api.network.Resource;
import com.stream.sportshd.cricketswitch.repository.model.NetworkResponse;
import com.stream.sportshd.cricketswitch.repository.model.appdetails.AppDetails;
import com.stream.sportshd.cricketswitch.repository.model.leagues.Leagues;
import com.stream.sportshd.cricketswitch.repository.model.schedules.Schedules;
import com.stream.sportshd.cricketswitch.repository.model.servers.Servers;
import com.stream.sportshd.cricketswitch.repository.model.servers.StreamToken;

import java.util.HashMap;
import java.util.Map;

public interface ApiServices {
    /**
     * A plain GET whose query map entries become URL query parameters; the body comes back as a
     * raw String, so a converter that can produce String is required.
     */
    @GET
    LiveData<Resource<String>> getTokenSource(@Url String url, @QueryMap Map<String, String> queries);

    /**
     * A form-encoded POST: each fields entry becomes a body field, and each headers entry is added
     * to that request beside the fixed JSON Accept header; Retrofit rejects null keys or values in
     * either map.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST
    LiveData<Resource<NetworkResponse<AppDetails>>> getAppDetails(@HeaderMap HashMap<String, String> headers, @Url String url, @FieldMap HashMap<String, Object> fields);

    /**
     * This call has the same request shape as getAppDetails; only the parsed payload inside
     * NetworkResponse differs.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST
    LiveData<Resource<NetworkResponse<StreamToken>>> getStreamToken(@HeaderMap HashMap<String, String> headers, @Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST
    LiveData<Resource<NetworkResponse<Leagues>>> getLeagues(@HeaderMap HashMap<String, String> headers, @Url String url, @FieldMap HashMap<String, Object> fields);

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST
    LiveData<Resource<NetworkResponse<Schedules>>> getSchedules(@HeaderMap HashMap<String, String> headers, @Url String url, @FieldMap HashMap<String, Object> fields);

    /**
     * This call uses the same form POST pattern, and its payload is parsed as Servers.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST
    LiveData<Resource<NetworkResponse<Servers>>> getServers(@HeaderMap HashMap<String, String> headers, @Url String url, @FieldMap HashMap<String, Object> fields);
}
