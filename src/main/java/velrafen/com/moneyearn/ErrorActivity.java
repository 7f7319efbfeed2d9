/*
 * Shows the error layout and posts the crash report from the "error" extra through Connexion.
 * Whether the post succeeds or fails, it then finishes the activity and ends the process.
 */
package velrafen.com.moneyearn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ErrorActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // The text comes from ExceptionHandler; it is null if the activity is started without that
        // extra.
        String error = getIntent().getStringExtra("error");


        Connexion connexion = new Connexion();
        connexion.sendErrorRequest(error, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                Log.i("error", "exception trigged");
                ErrorActivity.this.finish();
                // Ending the process here means the app never stays on the error screen after the
                // report is sent.
                System.exit(0);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.i("error", "exception trigged");
                ErrorActivity.this.finish();
                // The failure path exits the same way, so an unreachable server does not keep the
                // process alive.
                System.exit(0);
            }
        });


    }

}
