/*
 * Tests the home screen SecondActivity: the banner and underlined notice link, the ten-section
 * legal notice dialog, and what the entry button does online, offline and with no interstitial
 * loaded. Each entry test reads the started intent through App.next.
 */
package velrafen.com.moneyearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own created and
     * resumed home screen.
     */
    SecondActivity home = Robolectric.buildActivity(SecondActivity.class).setup().get();

    @Test
    public void homeScreenLoadsTheBannerAndUnderlinesTheNotice() {
        assertEquals("Ad", ((TextView) home.findViewById(R.id.adView)).getText().toString());
        assertTrue((home.mentions.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    }

    @Test
    public void legalNoticeFillsItsTenSections() {
        home.mentions.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The two arrays pair up by index, the i-th view showing the i-th string, so both must
        // keep the same order and length.
        int[] views = {R.id.privacy, R.id.info, R.id.log, R.id.cookies, R.id.services, R.id.security, R.id.links, R.id.children, R.id.changes, R.id.contact};
        int[] texts = {R.string.privacy, R.string.info2, R.string.log2, R.string.cookies2, R.string.service2, R.string.security2, R.string.links2, R.string.children2, R.string.changes2, R.string.contact2};
        for (int i = 0; i < views.length; i++) {
            assertEquals(home.getString(texts[i]), ((TextView) dialog.findViewById(views[i])).getText().toString());
        }
    }

    @Test
    public void enteringOnlineShowsTheInterstitialWhoseCloseOpensTheGame() {
        home.homeButton.performClick();
        // After the tap the interstitial is no longer loaded and the home screen is finishing;
        // App.next fails if no activity was started.
        assertFalse(home.mInterstitialAd.isLoaded());
        assertTrue(home.isFinishing());
        App.<ThirdActivity>next(home);
    }

    @Test
    public void enteringWithoutInterstitialOpensTheGameAtOnce() {
        // A newly built InterstitialAd has never loaded, so the tap must take the path that opens
        // the game without showing an ad.
        home.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(home);
        home.homeButton.performClick();
        assertTrue(home.isFinishing());
        App.<ThirdActivity>next(home);
    }

    @Test
    public void enteringOfflineToastsAndStays() {
        // With no active network the tap must only show the not_connected toast: nothing is
        // started and the screen stays open.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home.homeButton.performClick();
        assertEquals(home.getString(R.string.not_connected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}
