/*
 * Runs the main tap screen. Each tap on the egg lowers a seven-digit counter by the current step,
 * and reaching zero opens a cash dialog that leads on to FourthActivity. Rewarded and interstitial
 * ads from the AdMob, AdColony, InMobi and Vungle SDKs are wired up in onCreate. A finished ad
 * writes a one-shot flag into the single ActiveAndroid DataBase row, or into MyApp, and then
 * restarts this activity. On the new instance, initDatabase reads the stored counter and flags,
 * applies the matching bonus (x5 step, or an animated drop of 100, 200 or 500) and clears the
 * flag. countDown turns any value into the seven digit wheels and saves it.
 */
package velrafen.com.moneyearn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.robinhood.ticker.TickerView;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.Map;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * All screen state lives in instance fields and is lost when the activity restarts. Rewards
 * therefore go through the DataBase row or the MyApp object before finish() is called, and
 * initDatabase on the next instance picks them up from there.
 */
public class ThirdActivity extends Activity {

    /**
     * Remaining count, restored from the DataBase row in initDatabase. A fresh row starts at
     * 1,000,000, which fills all seven digit slots exactly.
     */
    int count =1000000;
    /**
     * Seven digit wheels from left to right; countDown and init write one decimal digit into each.
     */
    TickerView n1,n2,n3,n4,n5,n6,n7 ;
    String APP_ID ="" ;
    private static final String AD_UNIT_ID_VIDEO1_release = "";
    private static final String AD_UNIT_ID_VIDEO1_debug = "";
    private static final String AD_UNIT_ID_VIDEO2_release = "";
    private static final String AD_UNIT_ID_VIDEO2_debug = "";
    String vungle_app_id = "" ;
    /**
     * Countdown labels for the three bonus panels. Each shows mm : ss while its 60-second timer
     * runs and its resting text once the timer finishes.
     */
    TextView boostTimer, superTimer,megaTimer,coolTimer;
    ImageView eggImage;
    /**
     * Tutorial overlays built as a chain. sv1 is posted from initShowCase, and each later one is
     * built when the one before it hides.
     */
    ShowcaseView sv1,sv2,sv3,sv4,sv5;
    /**
     * Bonus panels. A click on ln1 plays the AdMob rewarded video for the x5 step, ln2 a Vungle
     * ad, ln3 the held AdColony interstitial, and ln4 only shows a toast.
     */
    LinearLayout ln1,ln2,ln3,ln4 ;
    LinearLayout counterLn;
    ImageView megaImg, superImg,boostImg;
    Button sharebutton ;
    ImageButton rateButton;
    int showInmobiVideo =0;
    /**
     * Set to 1 when the user asks for the AdMob video before it has loaded.
     * onRewardedVideoAdLoaded then shows the video as soon as it arrives and resets the flag to 0.
     */
    int showAdmobVideo =0;
    MediaPlayer mp ;
    Context context;
    RelativeLayout watchVideoRl ;
    RelativeLayout parentRl;
    Button finishButton ;
    DataBase dataBaseInstance ;
    ImageView multiple ;
    VunglePub vunglePub;
    AdView mAdView ;
    InMobiInterstitial rewardedAd ;
    InterstitialAd mInterstitialAd ;
    /**
     * AdColony interstitial kept from onRequestFilled. The ln3 click handler shows it only when it
     * is non-null, and onResume requests a new one when it is null or expired.
     */
    private AdColonyInterstitial ad;
    private AdColonyInterstitialListener listener ;
    EventListener vungleEventListener;
    String AD_ID_DEBUG ="";
    String AD_ID_RELEASE ="";
    private RewardedVideoAd rewardedVideo ;

    int showVideo = 0 ;
    /**
     * Amount taken off the count per egg tap: 1 normally, and 5 while the x5 boost timer from
     * applyx5 runs.
     */
    int step =1 ;
    int inmobi =0 ;
    /**
     * Guards for the tutorial chain. Both hide callbacks fire for one overlay, so each flag lets
     * only the first of them build the next overlay.
     */
    int visibleSC1 =0;
    int visibleSC2 =0;
    int visibleSC3 =0;
    int visibleSC4 =0;
    OnShowcaseEventListener listener1 ;
    OnShowcaseEventListener listener2 ;
    OnShowcaseEventListener listener3 ;
    OnShowcaseEventListener listener4 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdColony.configure(this, "", "");
        // An AdColony reward sets the same inmobi flag as the InMobi dismissal, so it leads to the
        // 200-point drop. The flag is saved before the restart so that the new instance finds it
        // in initDatabase.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                Log.d("adColony", "onReward");
                dataBaseInstance.setInmobi(1);
                dataBaseInstance.save();
                // Starts a fresh copy of this activity and finishes this one, so onCreate and
                // initDatabase run again and apply the stored flag.
                startActivity(new Intent(ThirdActivity.this,ThirdActivity.class));
                finish();       }
        });
    listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                Log.d("adColony", "onRequestFilled");
                // Keep the filled ad; the ln3 click handler and onResume both test this field.
                ThirdActivity.this.ad = ad;
            }
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                Log.d("adColony", "onRequestNotFilled");
            }
            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.d("adColony", "onOpened");
            }
            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // Asks for a replacement, with this same listener, when the held ad is about to
                // expire, so that the ad field is refilled through onRequestFilled.
                AdColony.requestInterstitial("", this);
                Log.d("adColony", "onExpiring");
            }
        };

        InMobiSdk.init(this, "");
        long placementId = 1492714866002L ;
      rewardedAd = new InMobiInterstitial(this, placementId , new InMobiInterstitial.InterstitialAdListener2() {
            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                // The flag is set on dismissal and saved at once. After the restart, initDatabase
                // turns it into the delayed 200-point drop and the lock on ln3.
                dataBaseInstance.setInmobi(1);
                dataBaseInstance.save();
                startActivity(new Intent(ThirdActivity.this,ThirdActivity.class));
                finish();
            }

            @Override
            public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                Log.i("loaded","load success");
            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                Log.i("loaded","rewardCompleted");
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                Log.i("loaded"," failed");
                Log.i("loaded",inMobiAdRequestStatus.toString());
Log.i("loaded",inMobiAdRequestStatus.getMessage().toString());

            }

            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                Log.i("loaded","ad received");

            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

            }
        });
        rewardedAd.load();

        context = this;
        // Drawing a coloured status bar needs API 21 or later; older devices keep the bar their
        // theme gives them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().setStatusBarColor(getResources().getColor(R.color.status_color));
        }
        vunglePub = VunglePub.getInstance();
        vunglePub.init(this, vungle_app_id);

        vungleEventListener = new EventListener() {
            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasPlayed) {
                ThirdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (wasSuccessfulView) {
                            dataBaseInstance.setVideo100(1);
                            dataBaseInstance.save();
                            startActivity(new Intent(ThirdActivity.this, ThirdActivity.class));
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onAdStart() {

            }

            @Override
            public void onAdUnavailable(String reason) {

            }

            @Override
            public void onVideoView(boolean b, int i, int i1) {

            }

            @Override
            public void onAdPlayableChanged(boolean b) {

            }
        };
        vunglePub.init(this, vungle_app_id);
        // The listener that is actually registered with Vungle. The work is moved onto the UI
        // thread with runOnUiThread before the database and the activity are touched. Only a
        // successful view sets video100, which initDatabase turns into show100Success after the
        // restart.
        vunglePub.setEventListeners(new EventListener() {
            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasPlayed) {

                ThirdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wasSuccessfulView) {
                            Log.i("loaded", "vungle");
                            dataBaseInstance.setVideo100(1);
                            dataBaseInstance.save();
                            // Finishes this instance and relaunches the activity with its own
                            // intent, so that initDatabase runs again on the new instance.
                            finish();
                            startActivity(getIntent());
                        }
                    }
                });
            }

            @Override
            public void onAdStart() {

            }

            @Override
            public void onAdUnavailable(String reason) {

            }

            @Override
            public void onVideoView(boolean b, int i, int i1) {

            }

            @Override
            public void onAdPlayableChanged(boolean b) {

            }
        });

        MobileAds.initialize(this);
        rewardedVideo = MobileAds.getRewardedVideoAdInstance(this);
        // Reacts to the rewarded video that loadRewardedVideoAd loads. The reward callback records
        // the bonus in the database, and the close callback preloads the next video.
        rewardedVideo.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.i("admob", "left");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // video_to_show is kept in MyApp, so its value survives the restart. It tells
                // which of the two units to preload next and which reward to grant.
                MyApp appState = ((MyApp) getApplication());

                // Preloads the unit for the panel that was just used: 1 for the boost panel ln1,
                // and 2 for the watch-video panel.
                if (appState.getVideo_to_show() == 1) { loadRewardedVideoAd(1); }

                else {
                     loadRewardedVideoAd(2);
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.i("admob", "failed " + String.valueOf(errorCode));
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i("admob", "success");
                // This is a request left pending by showRewardedVideo. Show the ad now and clear
                // the flag so that a later load does not open the video by itself.
                if (showAdmobVideo == 1) {
                    rewardedVideo.show();
                    showAdmobVideo = 0;
                }

            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.i("admob", "video ad opened ");
            }

            @Override
            public void onRewarded(RewardItem reward) {
                MyApp appState = ((MyApp) getApplication());
                // A value of 1 was set by ln1, and the x5 boost is stored as the video flag. Any
                // other value came from watchVideoRl, stored as video500 for the 500-point drop.
                // Both branches save and restart so that initDatabase applies the bonus.
                if (appState.getVideo_to_show() == 1) {
                    dataBaseInstance.setVideo(1);
                    dataBaseInstance.save();
                    startActivity(new Intent(ThirdActivity.this, ThirdActivity.class));
                    finish();
                } else {
                    dataBaseInstance.setVideo500(1);
                    dataBaseInstance.save();
                    startActivity(new Intent(ThirdActivity.this, ThirdActivity.class));
                    finish();


                }
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.i("admob", "started");
            }
        });
        // Preloads the boost unit so that a tap on ln1 can usually show the video at once.
        loadRewardedVideoAd(1);

        mAdView = findViewById(R.id.adView);
        watchVideoRl = findViewById(R.id.watchVideoRl);
        ln1 = findViewById(R.id.ln1);
        ln2 = findViewById(R.id.ln2);
        ln3 = findViewById(R.id.ln3);
        ln4 = findViewById(R.id.ln4);
        n1 = findViewById(R.id.n1);
        n2 = findViewById(R.id.n2);
        n3 = findViewById(R.id.n3);
        n4 = findViewById(R.id.n4);
        n5 = findViewById(R.id.n5);
        n6 = findViewById(R.id.n6);
        n7 = findViewById(R.id.n7);
        eggImage = findViewById(R.id.egg);
        // One player for the tap sound; the egg click handler releases it and creates a new one on
        // every tap.
        mp  = MediaPlayer.create(this,R.raw.sound);

        boostTimer = findViewById(R.id.boostTimer);
        megaTimer = findViewById(R.id.megaTimer);
        coolTimer = findViewById(R.id.coolTimer);
        superTimer = findViewById(R.id.superTimer);
        parentRl =  findViewById(R.id.parentRl);
        multiple = findViewById(R.id.multiple);
        rateButton = findViewById(R.id.rateImageButton);
        sharebutton = findViewById(R.id.sharebutton);
        finishButton = findViewById(R.id.finishButton);

        counterLn =  findViewById(R.id.counterLn);

        boostImg = findViewById(R.id.boostImg);
        superImg = findViewById(R.id.superImg);
        megaImg = findViewById(R.id.megaImg);
        char[] numbers = {};

        n1.setCharacterLists(String.valueOf(numbers));
        n2.setCharacterLists(String.valueOf(numbers));
        n3.setCharacterLists(String.valueOf(numbers));
        n4.setCharacterLists(String.valueOf(numbers));
        n5.setCharacterLists(String.valueOf(numbers));
        n6.setCharacterLists(String.valueOf(numbers));
        n7.setCharacterLists(String.valueOf(numbers));

        // The same bold typeface from assets goes on every digit wheel.
        Typeface font = Typeface.createFromAsset(getAssets(), "arial-bold.ttf");
        n1.setTypeface(font);
        n2.setTypeface(font);
        n3.setTypeface(font);
        n4.setTypeface(font);
        n5.setTypeface(font);
        n6.setTypeface(font);
        n7.setTypeface(font);
        Log.i("loaded","This is home");
        // Must come after every findViewById above. initDatabase calls countDown, the apply
        // methods and the bonus animations, and all of them write to these views.
        initDatabase();
        eggImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: count 1,000,000 with step 5 becomes 999,995. A result at or below zero
                // is clamped to 0 and the cash dialog opens; the zero is still shown and saved by
                // countDown just below.
                count = count - step;
                if (count <= 0) {
                    count = 0;

                    showCashDialog();

                }
                countDown(count);
                // The player is released and rebuilt on every tap, so each tap plays the sound
                // from its start rather than waiting for the previous play to end.
                // MediaPlayer.create can return null, which is why mp is checked again before
                // start.
                if (mp != null) {

                    if (mp.isPlaying()) {
                        mp.stop();
                        mp.release();
                        mp = MediaPlayer.create(context, R.raw.sound);

                    } else {
                        mp.release();
                        mp = MediaPlayer.create(context, R.raw.sound);

                    }
                }
                if (mp != null) {
                    mp.start();
                }

                // Adds a floating minus-step label for this tap; see stepAnimation.
                stepAnimation();
            }
        });

        watchVideoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this as the 500-point video before showing it, so that onRewarded and
                // onRewardedVideoAdClosed pick the second unit.
                MyApp appState = ((MyApp) getApplication());
                appState.setVideo_to_show(2);
                showRewardedVideo();
            }
        });

        sharebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=velrafen.com.moneyearn");
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_link)));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // Opens the store app page first. If no app handles that scheme, it falls back to
                // the web page for the same package.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        ln1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyApp) getApplication()).setVideo_to_show(1);
                showRewardedVideo();
            }
        });
ln2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays only when Vungle reports an ad ready; otherwise the tap does nothing.
                if (vunglePub.isAdPlayable()) {
                    vunglePub.playAd();
                }
            }
        });
ln3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ad is null until an AdColony request has been filled, so a tap before that does
                // nothing.
                if(ad != null) {
                    ad.show();
                }
            }
        });

ln4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,getResources().getString(R.string.no_apps),Toast.LENGTH_SHORT).show();
            }
        });

        // The banner and the tutorial are set up last, after the views and the restored database
        // state are in place.
        initBanner();
        initShowCase();
    }
    /**
     * Bonus for a completed Vungle view. It starts the 60-second lock on ln2, locks ln3 and ln1
     * without their timers, and animates the counter down by 100 over 7 seconds. Example: 5,050
     * animates to 4,950, and 60 animates to 0. Each frame goes through countDown, so the display
     * and the saved counter follow along, while the count field itself changes only in
     * onAnimationEnd.
     */
    public void show100Success() {
        Toast.makeText(context, getResources().getString(R.string.congrats100), Toast.LENGTH_SHORT).show();
        apply100(1);
        // Locks the other two panels as well. The only timer started is the one from apply100, and
        // its onFinish re-enables all three panels.
        apply200(0);
        applyx5(false, 0);
        int val = count - 100;
        if (val < 0) {
            val = 0;
        }
        ValueAnimator animator = ValueAnimator.ofInt(count, val);
        animator.setDuration(7000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                countDown(Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Recomputed from the field at the end, so taps made during the animation are
                // taken off first and the 100 comes off after them, again clamped at 0.
                int val = count - 100;
                if (val < 0) {
                    val = 0;
                }
                count = val;
            }
        });
        animator.start();
    }
    /**
     * Shown when the count reaches zero. The interstitial is created and requested only when the
     * activity is not finishing, and only after the dialog is shown. The dialog button then either
     * shows that ad, whose close handler moves on to FourthActivity, or goes to FourthActivity
     * directly when no ad has loaded.
     */
    public void showCashDialog(){
        Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cash_dialog);
        Button finishButton ;
        // This local button comes from the dialog's layout, not from the activity's finishButton
        // field.
        finishButton = dialog.findViewById(R.id.finishButton);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An ad that has not loaded sends the user straight on. A loaded one puts off the
                // move until its onAdClosed handler runs.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                } else {
                    startActivity(new Intent(context,FourthActivity.class));
                    finish();
                    requestNewInterstitial();
                }


            }
        });

        // The dialog, the interstitial and the sizing are all skipped when the activity is already
        // finishing.
        if (!((Activity) context).isFinishing()) {
            //show dialog
            dialog.show();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(AD_ID_RELEASE);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(context,FourthActivity.class));
                    finish();
                }
            });
            requestNewInterstitial();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            // Sized after show(): 50 px narrower than the screen and 40% of its height. For
            // example, a 1080 x 1920 screen gives 1030 x 768.
            dialog.getWindow().setLayout(width - 50, height*40/100);
        }
    }
    /**
     * Builds a request with a test-device entry and loads it into mInterstitialAd. That field must
     * already exist; showCashDialog creates it before the first call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Sets the enabled state on the view and, recursively, on every descendant, so a whole bonus
     * panel stops taking clicks at once.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Builds a five-step tutorial covering the counter, the egg, ln1, ln2 and ln3. Each listener
     * builds the next overlay and passes on the listener after it, so listeners 1 to 4 are
     * assigned here before the first overlay can be hidden. The first overlay is posted 2 seconds
     * after this call.
     */
    public void initShowCase(){
    listener1 = new OnShowcaseEventListener() {
        @Override
        public void onShowcaseViewHide(ShowcaseView showcaseView) {
            if (visibleSC1 == 0) {
                visibleSC1 = 1;
                sv1.hide();
                // Builds sv2 on the egg with listener2, so hiding it continues the chain.
                ViewTarget target = new ViewTarget(R.id.egg, ThirdActivity.this);
                sv2 = new ShowcaseView.Builder(ThirdActivity.this, true)
                        .setTarget(target)
                        .hideOnTouchOutside()
                        .singleShot(1)
                        .setContentTitle(getResources().getString(R.string.egg_title))
                        .setContentText(getResources().getString(R.string.egg_desc))
                        .setStyle(R.style.CustomShowcaseTrophees)
                        .setShowcaseEventListener(listener2)
                        .build();
                // Moves the overlay's dismiss button to the top-right corner, 20 px in from each
                // edge.
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lps.topMargin = 20;
                lps.rightMargin = 20;
                sv2.setButtonPosition(lps);
            }
        }

        @Override
        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
            if (visibleSC1 == 0) {
                visibleSC1 = 1;
                sv1.hide();
                ViewTarget target = new ViewTarget(R.id.egg, ThirdActivity.this);
                sv2 = new ShowcaseView.Builder(ThirdActivity.this, true)
                        .setTarget(target)
                        .hideOnTouchOutside()
                        .singleShot(1)
                        .setContentTitle(getResources().getString(R.string.egg_title))
                        .setContentText(getResources().getString(R.string.egg_desc))
                        .setStyle(R.style.CustomShowcaseTrophees)
                        .setShowcaseEventListener(listener2)
                        .build();
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lps.topMargin = 20;
                lps.rightMargin = 20;
                sv2.setButtonPosition(lps);
            }
        }

        @Override
        public void onShowcaseViewShow(ShowcaseView showcaseView) {

        }

        @Override
        public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

        }
    };
    listener2 = new OnShowcaseEventListener() {
        @Override
        public void onShowcaseViewHide(ShowcaseView showcaseView) {
            if (visibleSC2 == 0) {
                visibleSC2 = 1;
                sv2.hide();
                // Next step targets ln1, the boost panel, and passes on listener3.
                ViewTarget target = new ViewTarget(R.id.ln1, ThirdActivity.this);
                sv3 = new ShowcaseView.Builder(ThirdActivity.this, true)
                        .setTarget(target)
                        .hideOnTouchOutside()
                        .singleShot(2)
                        .setContentTitle(getResources().getString(R.string.boost_title))
                        .setContentText(getResources().getString(R.string.boost_desc))
                        .setStyle(R.style.CustomShowcaseTrophees)
                        .setShowcaseEventListener(listener3)
                        .build();
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lps.topMargin = 20;
                lps.rightMargin = 20;
                sv3.setButtonPosition(lps);
            }
        }

        @Override
        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
            if (visibleSC2 == 0) {
                visibleSC2 = 1;
                sv2.hide();
                ViewTarget target = new ViewTarget(R.id.ln1, ThirdActivity.this);
                sv3 = new ShowcaseView.Builder(ThirdActivity.this, true)
                        .setTarget(target)
                        .hideOnTouchOutside()
                        .singleShot(2)
                        .setContentTitle(getResources().getString(R.string.boost_title))
                        .setContentText(getResources().getString(R.string.boost_desc))
                        .setStyle(R.style.CustomShowcaseTrophees)
                        .setShowcaseEventListener(listener3)
                        .build();
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lps.topMargin = 20;
                lps.rightMargin = 20;
                sv3.setButtonPosition(lps);
            }
        }

        @Override
        public void onShowcaseViewShow(ShowcaseView showcaseView) {

        }

        @Override
        public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

        }
    };
        listener3 = new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                if (visibleSC3 == 0) {
                    visibleSC3 = 1;
                    sv3.hide();
                    // Next step targets ln2, the Vungle panel, and passes on listener4.
                    ViewTarget target = new ViewTarget(R.id.ln2, ThirdActivity.this);
                    sv4 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(3)
                            .setContentTitle(getResources().getString(R.string.superi))
                            .setContentText(getResources().getString(R.string.super_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener4)
                            .build();
                    RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lps.topMargin = 20;
                    lps.rightMargin = 20;
                    sv4.setButtonPosition(lps);
                }
            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                if (visibleSC3 == 0) {
                    visibleSC3 = 1;
                    sv3.hide();
                    ViewTarget target = new ViewTarget(R.id.ln2, ThirdActivity.this);
                    sv4 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(3)
                            .setContentTitle(getResources().getString(R.string.super_title))
                            .setContentText(getResources().getString(R.string.super_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .setShowcaseEventListener(listener4)
                            .build();
                    RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lps.topMargin = 20;
                    lps.rightMargin = 20;
                    sv4.setButtonPosition(lps);
                }
            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

            }
        };
        listener4 = new OnShowcaseEventListener() {
            @Override
            public void onShowcaseViewHide(ShowcaseView showcaseView) {
                if (visibleSC4 == 0) {
                    visibleSC4 = 1;
                    sv4.hide();
                    // The last step targets ln3 and gets no listener, which ends the chain.
                    ViewTarget target = new ViewTarget(R.id.ln3, ThirdActivity.this);
                    sv5 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(4)
                            .setContentTitle(getResources().getString(R.string.mega_title))
                            .setContentText(getResources().getString(R.string.mega_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .build();
                    RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lps.topMargin = 20;
                    lps.rightMargin = 20;
                    sv5.setButtonPosition(lps);
                }
            }

            @Override
            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                if (visibleSC4 == 0) {
                    visibleSC4 = 1;
                    sv4.hide();
                    ViewTarget target = new ViewTarget(R.id.ln3, ThirdActivity.this);
                    sv5 = new ShowcaseView.Builder(ThirdActivity.this, true)
                            .setTarget(target)
                            .hideOnTouchOutside()
                            .singleShot(4)
                            .setContentTitle(getResources().getString(R.string.egg_title))
                            .setContentText(getResources().getString(R.string.egg_desc))
                            .setStyle(R.style.CustomShowcaseTrophees)
                            .build();
                    RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lps.topMargin = 20;
                    lps.rightMargin = 20;
                    sv5.setButtonPosition(lps);
                }
            }

            @Override
            public void onShowcaseViewShow(ShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

            }
        };
        // The first overlay uses single-shot id 5 and the later ones use ids 1 to 4. Each step has
        // its own id, and the library shows each single-shot id only once.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewTarget target = new ViewTarget(R.id.counterLn, ThirdActivity.this);
        sv1 = new ShowcaseView.Builder(ThirdActivity.this, true)
                .setTarget(target)
                .hideOnTouchOutside()
                .singleShot(5)
                .setContentTitle(getResources().getString(R.string.counter_title))
                .setContentText(getResources().getString(R.string.counter_desc))
                .setStyle(R.style.CustomShowcaseTrophees)
                .setShowcaseEventListener(listener1)
                .build();
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The first overlay's button sits 50 px in from the top and right edges, further in than
        // the 20 px used by the later steps.
        lps.topMargin = 50;
        lps.rightMargin = 50;
        sv1.setButtonPosition(lps);


        }
        }, 2000);

    }

    /**
     * Shows the watch-video panel when the count field is non-zero and the last three of the seven
     * digits are zero, that is, at each multiple of 1,000. affecter passes digits 4 to 7, so n2,
     * n3 and n4 here are the last three. Example: 998,000 shows the panel and 998,001 does not.
     * This method only ever makes the panel visible; it is hidden again in the 500-point branch of
     * initDatabase.
     */
    public void showWatchVideo (int n1,int n2 , int n3, int n4) {
        boolean showVideo = false ;
        if (count !=0) {
            if ((n1 % 1 == 0) && n2 == 0 && n3 == 0 && n4 == 0) {
                showVideo = true;
            }
        }

        if (showVideo) {
            watchVideoRl.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Loads the banner with a plain request.
     */
    public void initBanner(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Shows the AdMob video at once when it is ready. Otherwise it records the request in
     * showAdmobVideo, and onRewardedVideoAdLoaded shows the video later. No load is started here;
     * it relies on the loads started from onCreate, initDatabase and onRewardedVideoAdClosed.
     */
    private void showRewardedVideo() {
        if (rewardedVideo.isLoaded()) {

            rewardedVideo.show();
        } else {
            showAdmobVideo = 1;


        }
    }


    /**
     * The AdMob and Vungle SDKs are told about pause and resume so their players follow the
     * activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        rewardedVideo.pause(this);
        vunglePub.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedVideo.resume(this);

        vunglePub.onResume();

        // Requests a new AdColony interstitial on each resume when none is held or the held one
        // has expired.
        if (ad == null || ad.isExpired()) {
            AdColony.requestInterstitial("", listener) ;
        }

    }

    /**
     * Shows a floating "-step" label that rises and fades over 700 ms, then removes it from
     * parentRl. The label starts half the screen height below its layout position and moves up to
     * it, at a horizontal offset picked at random from 400 to 800 px in steps of 100.
     */
    public void stepAnimation() {


        AnimationSet set = new AnimationSet(true);
        int[] x = new int[5];
        x[0] = 400;
        x[1] = 500;
        x[2] = 600;
        x[3] = 700;
        x[4] = 800;
        Random random = new Random();
        int x_val = x[random.nextInt(x.length)];
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        // TranslateAnimation takes deltas: x stays at x_val, and y goes from height/2 to 0. For
        // example, on a screen 1920 px tall the label rises 960 px.
        Animation trAnimation = new TranslateAnimation(x_val, x_val, height / 2, 0);
        trAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        trAnimation.setDuration(700);
        trAnimation.setRepeatMode(Animation.REVERSE);
        set.addAnimation(trAnimation);
        // The fade runs alongside the rise for the same 700 ms, so the label is invisible by the
        // time it reaches its layout position.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(700);
        set.addAnimation(anim);

        TextView stepText = new TextView(this);
        stepText.setText("-" +step);
        stepText.setPadding(10, 10, 10, 10);
        stepText.setTextColor(Color.parseColor("#FFFFFF"));
        Typeface font = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        stepText.setTypeface(font);
        stepText.setTextSize(30);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stepText.setLayoutParams(params);
        stepText.setGravity(Gravity.CENTER);
        parentRl = findViewById(R.id.parentRl);
        // Each tap adds a new view, so the label must be removed after the animation or labels
        // would pile up in parentRl.
        parentRl.addView(stepText);
        stepText.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Handler h = new Handler();
                h.postAtTime(
                        new Runnable() {
                            @Override
                            public void run() {


                                ThirdActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            if (stepText != null) {
                                                // Keeps removing until the label is detached from
                                                // its parent.
                                                while (stepText.getParent() != null) {
                                                    parentRl.removeView(stepText);
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }
                        , 100);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Writes the seven digits to the wheels, after first letting showWatchVideo look at the last
     * four.
     */
    public void affecter(int num1, int num2, int num3, int num4, int num5, int num6, int num7) {
        showWatchVideo(num4, num5, num6, num7);
        n1.setText(String.valueOf(num1));
        n2.setText(String.valueOf(num2));
        n3.setText(String.valueOf(num3));
        n4.setText(String.valueOf(num4));
        n5.setText(String.valueOf(num5));
        n6.setText(String.valueOf(num6));
        n7.setText(String.valueOf(num7));




    }

    /**
     * Shows 1000000 on the wheels. It is used for a freshly created database row, where countDown
     * is not called.
     */
    public void init() {
        n1.setText(String.valueOf(1));
        n2.setText(String.valueOf(0));
        n3.setText(String.valueOf(0));
        n4.setText(String.valueOf(0));
        n5.setText(String.valueOf(0));
        n6.setText(String.valueOf(0));
        n7.setText(String.valueOf(0));


    }

    public void changeEggDrawable() {

    }

    /**
     * Splits a value into seven digits, left-padded with zeros, writes them through affecter and
     * saves the value as the counter. Example: 4,520 becomes 0,0,0,4,5,2,0. It runs on every tap
     * and on every frame of the bonus animations, so the row is saved that often. The parameter
     * shadows the field, so the field count is not changed here.
     */
    public void countDown(int count) {


        String number = String.valueOf(count);
        char[] digits = number.toCharArray();
        // seven display slots, left-padded with zeros
        char[] finalDigits = new char[7];
        char[] digits2 = new char[7];
        // The slots are filled only for values of at most seven digits; the starting value
        // 1,000,000 has exactly seven.
        if (digits.length <= 7) {
            int index = digits.length -1;
            // Walks both arrays from the right. Once the source digits run out, the remaining
            // left-hand slots get '0'; for 4,520 the three leftmost slots are padding.
            for (int pos = 6 ; pos>= 0 ; pos--) {
                if (index>=0) {
                    digits2[pos] = digits[index];
                } else {
                    digits2[pos] = '0';
                }
                index --;
            }
            finalDigits[0] = digits2[0];
            finalDigits[1] = digits2[1];
            finalDigits[2] = digits2[2];
            finalDigits[3] = digits2[3];
            finalDigits[4] = digits2[4];
            finalDigits[5] = digits2[5];
            finalDigits[6] = digits2[6];

        }


        // getNumericValue turns each digit character into its value from 0 to 9.
        int n1 = Character.getNumericValue(finalDigits[0]);
        int n2 = Character.getNumericValue(finalDigits[1]);
        int n3 = Character.getNumericValue(finalDigits[2]);
        int n4 = Character.getNumericValue(finalDigits[3]);
        int n5 = Character.getNumericValue(finalDigits[4]);
        int n6 = Character.getNumericValue(finalDigits[5]);
        int n7 = Character.getNumericValue(finalDigits[6]);
        affecter(n1, n2, n3, n4, n5, n6, n7);
        // Persists the shown value so that a restart resumes from it.
        dataBaseInstance.setCounter(count);
        dataBaseInstance.save();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so that the fonts it manages are applied to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onDestroy() {
        // Destroys the AdMob video, removes the Vungle listeners and frees the MediaPlayer. mp can
        // be null if create failed on the last tap.
        super.onDestroy();
        rewardedVideo.destroy(this);
        vunglePub.clearEventListeners();
        if (mp != null) {
            mp.release();
        }


    }
    /**
     * Starts a load only when no rewarded video is already loaded. Type 1 loads the boost unit
     * with a "_noRefresh" network extra for the AdMob adapter. Any other type loads the second
     * unit with a plain request.
     */
    private void loadRewardedVideoAd(int type) {
        if (!rewardedVideo.isLoaded()) {
            if (type==1) {
                Bundle extras = new Bundle();
                extras.putBoolean("_noRefresh", true);
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                rewardedVideo.loadAd(AD_UNIT_ID_VIDEO1_debug, adRequest);
            } else {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                rewardedVideo.loadAd(AD_UNIT_ID_VIDEO2_debug, adRequest);
            }
        }
    }


    /**
     * Locks ln1 and greys its icon and label. With boost true it also sets step to 5 and shows the
     * multiplier badge. The 60-second timer starts only when launchTimer is 1. Its onFinish
     * restores step 1, re-enables all three panels and turns their icons and labels white. With
     * launchTimer 0 the lock stays until another started timer finishes.
     */
    public void applyx5(boolean boost,int launchTimer) {
        if (boost) {
            step = 5;
            multiple.setVisibility(View.VISIBLE);

        }

        enableDisableView(ln1,false);
        boostImg.setColorFilter(getResources().getColor(R.color.dis));
        boostTimer.setTextColor(getResources().getColor(R.color.dis));

        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The cast applies to the milliseconds before the divisions. Example: 42,000 ms
                // left gives m = 0 and s = 42, shown as "00 : 42"; 7,000 ms gives "00 : 07".
                int m = (int) millisUntilFinished / 1000 / 60;
                int s = (int) millisUntilFinished / 1000 % 60;
                String minutes;
                String secondes;
                if (m >= 10) {
                    minutes = String.valueOf(m);
                } else {
                    minutes = "0" + String.valueOf(m);
                }
                if (s >= 10) {
                    secondes = String.valueOf(s);
                } else {
                    secondes = "0" + String.valueOf(s);
                }
                String time = minutes + " : " + secondes;
                boostTimer.setText(time);

            }

            public void onFinish() {
                // Ending any one timer unlocks all three panels, including those that were locked
                // without a timer of their own.
                step = 1;
                // to assess the fin of timer so you can take any action
                enableDisableView(ln1,true);
                enableDisableView(ln2,true);
                enableDisableView(ln3,true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                megaImg.setColorFilter(getResources().getColor(R.color.white));
                megaTimer.setTextColor(getResources().getColor(R.color.white));
                boostTimer.setText(getResources().getString(R.string.boost));
                multiple.setVisibility(View.GONE);
            }

        };
    if (launchTimer ==1) {
        timer.start();
    }
    }
    /**
     * Same pattern as applyx5 for ln2 and superTimer, without touching step. Its onFinish also
     * re-enables all three panels and restores the super label.
     */
    public void apply100(int launchTimer) {

        enableDisableView(ln2,false);
        superImg.setColorFilter(getResources().getColor(R.color.dis));
        superTimer.setTextColor(getResources().getColor(R.color.dis));

        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                int m = (int) millisUntilFinished / 1000 / 60;
                int s = (int) millisUntilFinished / 1000 % 60;
                String minutes;
                String secondes;
                if (m >= 10) {
                    minutes = String.valueOf(m);
                } else {
                    minutes = "0" + String.valueOf(m);
                }
                if (s >= 10) {
                    secondes = String.valueOf(s);
                } else {
                    secondes = "0" + String.valueOf(s);
                }
                String time = minutes + " : " + secondes;
                superTimer.setText(time);

            }

            public void onFinish() {
                // to assess the fin of timer so you can take any action
                enableDisableView(ln2,true);
                enableDisableView(ln1,true);
                enableDisableView(ln3,true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                megaImg.setColorFilter(getResources().getColor(R.color.white));
                megaTimer.setTextColor(getResources().getColor(R.color.white));
                superTimer.setText(getResources().getString(R.string.superi));
            }

        };
        if (launchTimer ==1) {
            timer.start();
        }
    }


    /**
     * Same pattern for ln3 and megaTimer. Its onFinish re-enables all three panels and restores
     * the mega label.
     */
    public void apply200(int launchTimer) {
        enableDisableView(ln3,false);
        megaImg.setColorFilter(getResources().getColor(R.color.dis));
        megaTimer.setTextColor(getResources().getColor(R.color.dis));

        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                int m = (int) millisUntilFinished / 1000 / 60;
                int s = (int) millisUntilFinished / 1000 % 60;
                String minutes;
                String secondes;
                if (m >= 10) {
                    minutes = String.valueOf(m);
                } else {
                    minutes = "0" + String.valueOf(m);
                }
                if (s >= 10) {
                    secondes = String.valueOf(s);
                } else {
                    secondes = "0" + String.valueOf(s);
                }
                String time = minutes + " : " + secondes;
                megaTimer.setText(time);

            }

            public void onFinish() {
                // to assess the fin of timer so you can take any action
                enableDisableView(ln3,true);
                enableDisableView(ln1,true);
                enableDisableView(ln2,true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                megaImg.setColorFilter(getResources().getColor(R.color.white));
                megaTimer.setTextColor(getResources().getColor(R.color.white));
                megaTimer.setText(getResources().getString(R.string.mega));
            }

        };
        if (launchTimer ==1) {
            timer.start();
        }
    }






    /**
     * Loads the single DataBase row with ActiveAndroid. With no row, it creates one at 1,000,000
     * with step 1 and cleared flags. Otherwise it restores count, redraws it, and applies each
     * pending reward flag in turn (video, video100, inmobi, video500). Each flag is cleared and
     * saved so that a later restart does not apply it again. Finally it asks for both AdMob units.
     */
    public void initDatabase() {
        dataBaseInstance = new Select().from(DataBase.class).executeSingle();
        if(dataBaseInstance == null) {
            dataBaseInstance = new DataBase();
            count = 1000000 ;
            dataBaseInstance.setCounter(count);
            dataBaseInstance.setStep(1);
            dataBaseInstance.setInmobi(0);
            dataBaseInstance.setVideo500(0);

            dataBaseInstance.save();
            init();

        } else {

            dataBaseInstance = new Select().from(DataBase.class).executeSingle();
            count = dataBaseInstance.getCounter();
            countDown(count);
            // The video flag comes from the boost ad. It starts the x5 timer and locks the other
            // two panels without their timers, so the boost timer's onFinish unlocks them all.
            if (dataBaseInstance.getVideo() == 1) {
                applyx5(true,1);

                apply200(0);
                apply100(0);

                dataBaseInstance.setVideo(0);
                dataBaseInstance.save();
            }
            if (dataBaseInstance.getVideo100() == 1) {
                show100Success();
                dataBaseInstance.setVideo100(0);
                dataBaseInstance.save();
            }

            // After 500 ms, this starts the 60-second lock on ln3, locks the other two panels, and
            // animates the counter down by 200 over 10 seconds. For example, 1,150 goes to 950,
            // and the field is set at the end from its then-current value.
            if (dataBaseInstance.getInmobi() == 1) {
                Toast.makeText(context, getResources().getString(R.string.congrats200), Toast.LENGTH_SHORT).show();


                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apply200(1);
                        applyx5(false, 0);
                        apply100(0);

                        int val = count - 200;
                        if (val < 0) {
                            val = 0;
                        }
                        ValueAnimator animator = ValueAnimator.ofInt(count, val);
                        animator.setDuration(10000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                countDown(Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
                            }
                        });
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                int val = count - 200;
                                if (val < 0) {
                                    val = 0;
                                }
                                count = val;
                            }
                        });
                        animator.start();
                        // Clears both the in-memory copy and the stored flag, so a later restart
                        // does not grant the 200 again.
                        inmobi = 0;
                        dataBaseInstance.setInmobi(0);
                        dataBaseInstance.save();

                    }
                }, 500);
            }

            // After 500 ms, this hides the watch-video panel and animates the counter down by 500
            // over 8 seconds, never below 0. For example, 300 goes to 0. Unlike the 100 and 200
            // bonuses, no panel is locked.
            if (dataBaseInstance.getVideo500() == 1) {
                Toast.makeText(context,getResources().getString(R.string.congrats500),Toast.LENGTH_SHORT).show();


                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            watchVideoRl.setVisibility(View.GONE);
                            ValueAnimator animator = ValueAnimator.ofInt(count, Math.max(count - 500, 0));
                            animator.setDuration(8000);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    countDown(Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
                                }
                            });
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    count = Math.max(count - 500, 0);
                                }
                            });
                            animator.start();
                            dataBaseInstance.setVideo500(0);
                            dataBaseInstance.save();

                        }
                    }, 500);
                }

        }

        // Asks for both units. Each call is skipped when an ad is already loaded.
        loadRewardedVideoAd(1);
        loadRewardedVideoAd(2);

        }


    }
