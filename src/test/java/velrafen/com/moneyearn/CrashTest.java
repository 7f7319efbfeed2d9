/*
 * Runs CrashChild twice, each time in a new JVM, since each step of the crash report ends the
 * process, and both runs must exit with status 0. The first run leaves the report text in a temp
 * file, and its start and device lines are checked. The second run starts with the server
 * replacement listening, sends that text, and the server's saved copy is compared with it.
 */
package velrafen.com.moneyearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The crash report, each of its two steps in a JVM of its own (CrashChild), as each ends the process. */
public class CrashTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static int child(File report) throws Exception {
        List<String> command = new ArrayList<>(List.of(App.java(), "-cp", System.getProperty("surefire.test.class.path")));
        // A new JVM does not inherit system properties, so Robolectric's jar setting, the hosts
        // file and the TLS trust store are passed on with -D.
        for (String name : new String[]{"robolectric.usePreinstrumentedJars", "jdk.net.hosts.file", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"}) {
            command.add("-D" + name + "=" + System.getProperty(name));
        }
        command.addAll(List.of("-Dcrash.report=" + report, "org.junit.runner.JUnitCore", CrashChild.class.getName()));
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    @Test
    public void crashIsReportedToTheServerAndEachStepEndsTheProcess() throws Exception {
        File report = new File(folder.getRoot(), "report");
        assertEquals(0, child(report));
        String text = Files.readString(report.toPath());
        assertTrue(text.startsWith("************ CAUSE OF ERROR ************\n\njava.lang.IllegalStateException: crash test"));
        assertTrue(text.contains("\nModel: ") && text.contains("\nSDK: 35\n") && text.endsWith("\nApplication version: 14\n"));

        File server = folder.newFolder("server");
        Process replacement = App.startServer(server);
        try {
            assertEquals(0, child(report));
        } finally {
            replacement.destroy();
        }
        // The server's copy is the report text followed by one newline.
        assertEquals(text + "\n", Files.readString(new File(server, "error").toPath()));
    }
}
