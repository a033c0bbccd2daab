/*
 * Runs the app's start once, end to end: it serves stubs/config.json from the stub config server,
 * points the app at that server, starts the splash and waits until the splash opens the home
 * screen, then checks three values that the app saved from the server's reply.
 */
package calrivan.screenmirroring.castbrowser.screenmirror;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.media.util.AppPreferences;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Splash_Activity;
import configserver.ConfigServer;

/**
 * Starts the app as a user would: Android's part is played by Robolectric, the config server by
 * the stub in stubs/. Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void splashReachesTheHomeScreenWithTheServersSettings() throws Exception {
        ConfigServer server = new ConfigServer(new File("stubs/config.json"), 0);
        try {
            // The splash reads the config address from this preference, so it must be set before
            // the activity is built.
            AppPreferences.setSampleString(server.baseUrl());
            Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            // The server reply arrives off the main thread, so this polls the main looper up to
            // 400 times, 25 ms apart (about 10 s), until a screen is started.
            Intent next = Screens.runUntilNextScreen(splash);
            System.out.println("Started: " + next.getComponent().getShortClassName());

            assertEquals(First_Activity.class.getName(), next.getComponent().getClassName());
            // These expected values are the ones in stubs/config.json; editing that file means
            // editing these checks.
            assertEquals("https://games.example.org/play", AppPreferences.getQurekaLink());
            assertEquals("https://example.org/privacy", AppPreferences.getPrivacyPolicy());
            assertEquals("carrier-1", AppPreferences.getVnid());
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave it
            // running.
            server.stop();
        }
    }
}
