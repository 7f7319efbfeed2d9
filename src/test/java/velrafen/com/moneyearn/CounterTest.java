/*
 * Tests the game screen ThirdActivity: its seven-digit counter, the egg tap, the side buttons, the
 * guided tour and the cash dialog at zero. Every test reaches the game through App.openGame, so
 * the home screen's entry path runs first. The static helpers are shared with CashOutTest and
 * RewardTest: they read the seven TickerViews as one string, read the counter from the first
 * DataBase row, and save a row before the game opens so a test can start from any counter.
 */
package velrafen.com.moneyearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.google.android.gms.ads.InterstitialAd;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CounterTest {

    static String tickers(ThirdActivity game) {
        StringBuilder shown = new StringBuilder();
        // The digits are read from n1 to n7 in order, so the counter comes out zero-padded to
        // seven places: 999999 reads "0999999".
        for (TickerView n : new TickerView[]{game.n1, game.n2, game.n3, game.n4, game.n5, game.n6, game.n7}) {
            shown.append(n.getText());
        }
        return shown.toString();
    }

    static int savedCounter() {
        // The row with the lowest Id is read; with no row executeSingle gives null and getCounter
        // then throws.
        return new Select().from(DataBase.class).<DataBase>executeSingle().getCounter();
    }

    /** Saves a counter row before the game is opened, as an earlier session would have left it. */
    static void saveCounter(int counter) {
        DataBase row = new DataBase();
        row.setCounter(counter);
        // Step 1 means one per tap; RewardTest shows the boost raising it to 5 and setting it back
        // to 1.
        row.setStep(1);
        row.save();
    }

    @Test
    public void firstRunStartsAtOneMillionAndLaterRunsResume() {
        ThirdActivity game = App.openGame();
        assertEquals("1000000", tickers(game));
        assertEquals(1000000, savedCounter());

        // A second game opened while the row exists shows the same value rather than starting
        // over.
        assertEquals("1000000", tickers(App.openGame()));
        // The tap on the first screen saves 999999, which the third screen then resumes from.
        game.eggImage.performClick();
        ThirdActivity again = App.openGame();
        assertEquals("0999999", tickers(again));
        assertEquals(999999, again.count);
    }

    @Test
    public void eggTapTakesTheStepPlaysTheSoundAndShowsTheVideoPanelAtEachThousand() {
        // Every media source gets a 100 ms duration and no preparation delay, so the tap's
        // MediaPlayer can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // 1001 minus one tap gives 1000, a multiple of a thousand, the count at which the video
        // panel must appear.
        saveCounter(1001);
        ThirdActivity game = App.openGame();
        // The child count before the tap is the index of the "-1" label that the tap adds at the
        // end of parentRl.
        int views = game.parentRl.getChildCount();
        MediaPlayer first = game.mp;
        assertEquals(View.GONE, game.watchVideoRl.getVisibility());

        game.eggImage.performClick();

        assertEquals("0001000", tickers(game));
        assertEquals(1000, savedCounter());
        assertEquals("-1", ((TextView) game.parentRl.getChildAt(views)).getText().toString());
        assertTrue(game.mp.isPlaying());
        // The tap replaces the player: the old one must be released (END state) while the new one
        // plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(View.VISIBLE, game.watchVideoRl.getVisibility());
    }

    @Test
    public void moreAppsSaysThereAreNone() {
        ThirdActivity game = App.openGame();
        game.ln4.performClick();
        assertEquals(game.getString(R.string.no_apps), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheStoreLink() {
        ThirdActivity game = App.openGame();
        game.sharebutton.performClick();
        // The share goes through a chooser titled with share_link; the SEND intent wrapped inside
        // it carries the store page link.
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(game.getString(R.string.share_link), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=velrafen.com.moneyearn", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        ThirdActivity game = App.openGame();
        game.rateButton.performClick();
        assertEquals("market://details?id=velrafen.com.moneyearn", shadowOf(game).getNextStartedActivity().getDataString());

        // Without a store app, the market link finds no activity and the web page opens instead.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=velrafen.com.moneyearn");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // checkActivities makes startActivity throw when no activity resolves the intent, which is
        // what pushes the market link to its fallback; the browser entry added above lets the web
        // link resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        game.rateButton.performClick();
        assertEquals(web, shadowOf(game).getNextStartedActivity().getData());
    }

    @Test
    public void guidedTourShowsEachStepOnce() {
        ThirdActivity game = App.openGame();
        // Two seconds of looper time run before the first step is expected; hiding each step
        // brings up the next, sv1 through sv5.
        App.idle(Duration.ofSeconds(2));
        assertTrue(game.sv1.isShowing());
        game.sv1.hide();
        assertTrue(game.sv2.isShowing());
        game.sv2.hide();
        assertTrue(game.sv3.isShowing());
        game.sv3.hide();
        assertTrue(game.sv4.isShowing());
        game.sv4.hide();
        assertTrue(game.sv5.isShowing());

        // A second game screen in the same test must not start the tour again, so having shown it
        // is remembered beyond the first screen.
        ThirdActivity again = App.openGame();
        App.idle(Duration.ofSeconds(2));
        assertFalse(again.sv1.isShowing());
    }

    @Test
    public void reachingZeroShowsTheCashDialogWhoseAdLeadsToCashOut() {
        // Counter 1 and one tap reach 0, which saves 0 and opens the cash dialog.
        saveCounter(1);
        ThirdActivity game = App.openGame();
        game.eggImage.performClick();

        Dialog cash = ShadowDialog.getLatestDialog();
        assertTrue(cash.isShowing());
        assertEquals(0, savedCounter());
        cash.findViewById(R.id.finishButton).performClick();
        assertNotNull(App.<FourthActivity>next(game));
    }

    @Test
    public void cashDialogLeadsToCashOutAlsoWhenTheAdDidNotLoad() {
        saveCounter(1);
        ThirdActivity game = App.openGame();
        game.eggImage.performClick();
        // A newly built InterstitialAd has never loaded an ad, so the finish button must take its
        // no-ad path and still open cash-out.
        game.mInterstitialAd = new InterstitialAd(game);
        ShadowDialog.getLatestDialog().findViewById(R.id.finishButton).performClick();
        assertNotNull(App.<FourthActivity>next(game));
    }
}
