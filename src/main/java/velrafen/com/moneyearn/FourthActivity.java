/*
 * Email screen. It checks that the field is not empty and posts the email to save.php through its
 * own RestAdapter, built like Connexion's. On success it shows a dialog whose button deletes the
 * stored DataBase row and moves on to ThirdActivity. On failure nothing happens and the screen
 * stays as it is.
 */
package velrafen.com.moneyearn;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public class FourthActivity extends Activity {

    EditText emailEditText;

    Button cashButton;

    public static final String API_URL = "https://moneyapp.example/make_money/";

    Gson gson;

    OkHttpClient okHttpClient;

    RestAdapter restAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installing the handler before setContentView means a crash while inflating the layout is
        // also reported.
        new ExceptionHandler(this);

        setContentView(R.layout.activity_fourth);

        emailEditText = findViewById(R.id.emailEditText);
        // The layout's finishButton id is bound as the cash button; the dialog's own finishButton
        // is looked up in the dialog's view tree, so the two do not clash.
        cashButton = findViewById(R.id.finishButton);

        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        okHttpClient = new OkHttpClient();
        okHttpClient.setReadTimeout(15, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(API_URL)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient)).build();

        cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty field is refused; a field of only spaces still gets sent.
                if(!emailEditText.getText().toString().isEmpty()) {
                    send();
                }else{
                    Toast.makeText(FourthActivity.this, getResources().getString(R.string.type_email), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void send(){
        saveEmailRequest(emailEditText.getText().toString(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // success runs on the main thread, which is why it can build and show a dialog
                // directly.
                final Dialog dialog = new Dialog(FourthActivity.this, R.style.DialogSlideAnim);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.email_success_dialog);
                Button finishButton = dialog.findViewById(R.id.finishButton);
                finishButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // executeSingle returns the first row or null, so an empty table leads to
                        // no delete. Deleting the row resets the counters that DataBase holds.
                        DataBase dataBase = new Select().from(DataBase.class).executeSingle();
                        if (dataBase != null) {
                            dataBase.delete();
                        } else {
                            DataBase dataBase2 = new Select().from(DataBase.class).executeSingle();
                            if (dataBase2 != null) {
                                dataBase2.delete();
                            }
                        }
                        // Finishing right after the start keeps Back from returning to the email
                        // form.
                        startActivity(new Intent(FourthActivity.this, ThirdActivity.class));
                        finish();
                    }
                });
                dialog.show();

                // The dialog is the screen width minus 200 px, with a fixed height of 1200 px.
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // For example, a 1080-pixel-wide screen gives an 880 by 1200 pixel dialog.
                int width = displaymetrics.widthPixels;

                dialog.getWindow().setLayout(width-200,1200);
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * A new proxy is built on each call and the request runs asynchronously, reporting to the
     * callback.
     */
    public void saveEmailRequest(String email, Callback<Response> callback){
        SaveEmailService saveEmailService = restAdapter.create(SaveEmailService.class);
        saveEmailService.post(email, callback);
    }

    /**
     * Sends a form-encoded POST whose only field, email, carries the entered address.
     */
    public interface SaveEmailService {
        @FormUrlEncoded
        @POST("/save.php")
        void post(@Field("email") String email,
                  Callback<Response> callback);
    }
}
