/*
 * Home screen. It tints the status bar on Lollipop and later, loads a banner, and preloads an
 * interstitial. The home button checks the connection and then shows the interstitial if it has
 * loaded; navigation to ThirdActivity happens either when the ad closes or straight away. The
 * underlined mentions link opens a near-full-screen dialog that fills ten DocumentView sections
 * with policy texts from string resources. The base context is wrapped by Calligraphy so its font
 * handling applies to every inflated view.
 */
package velrafen.com.moneyearn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bluejamesbond.text.DocumentView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SecondActivity extends AppCompatActivity {

    TextView mentions;
    Button homeButton;
    /**
     * Set to this in onCreate; the listeners use it to build intents and dialogs.
     */
    Context context;
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    String AD_ID_DEBUG = "YOUR_AD_UNIT_ID";
    String AD_ID_RELEASE = "YOUR_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // setStatusBarColor exists only from API 21, so the call is guarded. The draws-system-bar
        // flag is needed for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_color));
        }
        mentions = findViewById(R.id.mentions);
        homeButton = findViewById(R.id.homeButton);
        mAdView = findViewById(R.id.adView);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AD_ID_RELEASE);
        // When an interstitial is shown, leaving the screen waits for it to close; this listener
        // then starts ThirdActivity and finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(context, ThirdActivity.class));
                finish();
            }
        });
        // Loading starts in onCreate, so the ad has time to be ready by the time the button is
        // pressed.
        requestNewInterstitial();

        mentions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.mentions_dialog);

                Display display = getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();

                // The dialog is 95% of the width and 90% of the height, using integer division. On
                // a 1080 by 1920 screen that is 1080-54 = 1026 by 1920-192 = 1728.
                dialog.getWindow().setLayout(width - (width * 5 / 100), height - (height * 10 / 100));

                // These lookups only work after the dialog's setContentView, because they search
                // the dialog's inflated layout.
                DocumentView privacy = dialog.findViewById(R.id.privacy);
                DocumentView info = dialog.findViewById(R.id.info);
                DocumentView log = dialog.findViewById(R.id.log);
                DocumentView cookies = dialog.findViewById(R.id.cookies);
                DocumentView service = dialog.findViewById(R.id.services);
                DocumentView security = dialog.findViewById(R.id.security);
                DocumentView links = dialog.findViewById(R.id.links);
                DocumentView children = dialog.findViewById(R.id.children);
                DocumentView changes = dialog.findViewById(R.id.changes);
                DocumentView contact = dialog.findViewById(R.id.contact);

                privacy.setText(getResources().getString(R.string.privacy));
                info.setText(getResources().getString(R.string.info2));
                log.setText(getResources().getString(R.string.log2));
                cookies.setText(getResources().getString(R.string.cookies2));
                service.setText(getResources().getString(R.string.service2));
                security.setText(getResources().getString(R.string.security2));
                links.setText(getResources().getString(R.string.links2));
                children.setText(getResources().getString(R.string.children2));
                changes.setText(getResources().getString(R.string.changes2));
                contact.setText(getResources().getString(R.string.contact2));

                // The window gets a semi-clear color from resources in place of the default dialog
                // frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent3)));

                dialog.show();
            }
        });
        // OR-ing in the underline flag keeps the view's existing paint flags.
        mentions.setPaintFlags(mentions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection only a toast appears and the user stays on this screen.
                ConnectionDetector connectionDetector = new ConnectionDetector(SecondActivity.this);
                if (connectionDetector.isConnectingToInternet()) {
                    // If the interstitial has not finished loading, the user goes on straight away
                    // with no ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(new Intent(context, ThirdActivity.class));
                        finish();
                    }
                } else {
                    Toast.makeText(SecondActivity.this, getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
                }
            }
        });

        initBanner();
    }

    /**
     * Banner request with no test device; the load runs in the background and does not block
     * onCreate.
     */
    public void initBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Loads the interstitial only once; isLoaded in the home button handler reports whether this
     * load has finished.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The Calligraphy wrap must happen here, before onCreate inflates any layout, for its fonts to
     * reach the views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
