/*
 * Checks that Connexion.readResult reads a Retrofit reply's body line by line and joins the lines
 * with nothing between them.
 */
package velrafen.com.moneyearn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

@RunWith(RobolectricTestRunner.class)
public class ConnexionTest {

    @Test
    public void readResultJoinsTheLinesOfTheReply() {
        Response reply = new Response("https://moneyapp.example/make_money/save.php", 200, "OK", Collections.emptyList(),
                new TypedByteArray("text/plain", "saved\nfirst line\r\nsecond line\n".getBytes()));
        // Mixed \n and \r\n endings and the final newline are all dropped: "saved" + "first line"
        // + "second line".
        assertEquals("savedfirst linesecond line", new Connexion().readResult(reply));
    }
}
