package com.sollatec.mehandi.apifiles;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * One API request: its url, headers, params and type. runAsync sends it with Retrofit (GET with the
 * params as query, POST as a form), hands the answer to onPostRun, or the failure to onError, and
 * then calls the listener on the main thread.
 */
public abstract class BaseServiceable {

    public enum REQUEST_TYPE {
        GET,
        POST,
    }

    public interface OnApiFinishListener<T> {
        void onComplete(T t);
    }

    interface Service {
        @GET
        Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
    }

    /** One client for all requests, so they share its connections and threads. */
    private static final OkHttpClient client = new OkHttpClient();

    private String url;
    private REQUEST_TYPE requestType = REQUEST_TYPE.GET;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void setRequestType(REQUEST_TYPE requestType) {
        this.requestType = requestType;
    }

    public abstract void onPostRun(int statusCode, String response);

    public abstract void onError(Call<ResponseBody> requestBodyCall, Throwable t);

    @SuppressWarnings("unchecked")
    public <T> void runAsync(final OnApiFinishListener<T> listener) {
        Service service = new Retrofit.Builder().client(client).baseUrl(HttpUrl.get(url).resolve("/")).build().create(Service.class);
        Call<ResponseBody> call = requestType == REQUEST_TYPE.POST
                ? service.post(url, headers, params) : service.get(url, headers, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error status still carries the API's JSON answer in its error body.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                try {
                    onPostRun(response.code(), body == null ? "" : body.string());
                } catch (IOException e) {
                    onError(call, e);
                }
                listener.onComplete((T) BaseServiceable.this);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onError(call, t);
                listener.onComplete((T) BaseServiceable.this);
            }
        });
    }
}
