/*
 * Builds a Retrofit RestAdapter for API_URL that uses a Gson converter with a yyyy-MM-dd date
 * format and an OkHttp client with 15-second read and connect timeouts. sendErrorRequest uses that
 * adapter to post an error text as a form field. readResult turns a raw Response body into a
 * string. The adapter is only set in the constructor, so every call goes through a constructed
 * instance.
 */
package velrafen.com.moneyearn;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public class Connexion {
    public static final String API_URL = "https://moneyapp.example/make_money/";

    Gson gson;

    OkHttpClient okHttpClient;

    Context context;

    RestAdapter restAdapter;




    public Connexion(){
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        okHttpClient = new OkHttpClient();
        okHttpClient.setReadTimeout(15, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(API_URL)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient)).build();
    }


    /**
     * Builds the service proxy anew on each call and returns at once; the outcome arrives later
     * through the callback.
     */
    public void sendErrorRequest(String error, Callback<Response> callback){
        SendErrorService sendErrorService = restAdapter.create(SendErrorService.class);
        sendErrorService.send(error, callback);
    }

    /**
     * Line breaks are dropped because lines are appended with no separator, so a two-line body
     * "a\nb" comes back as "ab". On an IOException the text read so far is returned.
     */
    public String readResult(Response result) {
        StringBuilder sb = new StringBuilder();
        // try-with-resources closes the reader, and with it the body stream, even when reading
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(result.getBody().in()))) {
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Retrofit turns this into a form-encoded POST to save_error.php that carries the text in the
     * field named error.
     */
    public interface SendErrorService {
        @FormUrlEncoded
        @POST("/save_error.php")
        void send(@Field("error") String error,
                  Callback<Response> callback);
    }
}
