/*
 * Starts the splash against the stub config server, using a copy of stubs/config.json edited per
 * test, and follows it to the outcome each setting causes: vpnOwned leads to Connect_Screen, extra
 * ad ids still end at the home screen, coming-soon mode opens the placeholder and sets its flag,
 * game ads hold the start behind a dialog until its close row is tapped, a required update shows
 * the download dialog, and an unreachable server shows a toast and a retry dialog that goes on
 * once a server answers again.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import app.media.util.AppPreferences;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;
import calrivan.screenmirroring.castbrowser.screenmirror.vcont.Connect_Screen;
import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {
    private ConfigServer server;

    /** Starts the splash against the stub server, its configuration edited first. */
    private Activity splashWith(Consumer<JsonObject> edit) throws Exception {
        // The app's settings sit under a key named after its package, and the edit gets that
        // object; serverData is nested inside it.
        JsonObject data = JsonParser.parseString(Files.readString(new File("stubs/config.json").toPath())).getAsJsonObject();
        edit.accept(data.getAsJsonObject("calrivan.screenmirroring.castbrowser.screenmirror"));
        // The edited copy goes to a temp file so that stubs/config.json stays unchanged for other
        // tests; the file is removed when the JVM exits.
        File file = File.createTempFile("config", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString(), StandardCharsets.UTF_8);
        server = new ConfigServer(file, 0);
        AppPreferences.setSampleString(server.baseUrl());
        return Robolectric.buildActivity(Splash_Activity.class).setup().get();
    }

    private static JsonObject serverData(JsonObject config) {
        return config.getAsJsonObject("serverData");
    }

    @After
    public void stopServer() {
        // Every test calls splashWith, so a server always exists here.
        server.stop();
    }

    @Test
    public void theVpnOfferLeadsToTheConnectScreen() throws Exception {
        Activity splash = splashWith(config -> config.addProperty("vpnOwned", true));
        Intent next = Screens.runUntilNextScreen(splash);
        assertEquals(Connect_Screen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adIdsThatAllGiveNoFillStillLeadToTheHomeScreen() throws Exception {
        Activity splash = splashWith(config -> {
            // A second id is added to each list; the test expects that working through the lists
            // without an ad still ends at First_Activity.
            serverData(config).getAsJsonArray("interstitialAdIds").add("interstitial-ad-2");
            serverData(config).getAsJsonArray("appOpenAdIds").add("app-open-ad-2");
        });
        Intent next = Screens.runUntilNextScreen(splash);
        assertEquals(First_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void comingSoonModeShowsThePlaceholderScreen() throws Exception {
        Activity splash = splashWith(config -> serverData(config).addProperty("comingSoonEnabled", true));
        Intent next = Screens.runUntilNextScreen(splash);
        assertEquals(Coming_soon_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPreferences.isComingSoon());
    }

    @Test
    public void gameAdsOnShowTheGameDialogWhoseCloseRowGoesOn() throws Exception {
        Activity splash = splashWith(config -> serverData(config).addProperty("qurekaShowAds", "yes"));
        // The dialog appears only after the background fetch, so the test polls until one exists.
        Dialog dialog = Screens.runUntil(ShadowDialog::getLatestDialog);
        // While the dialog is up, the splash has started no screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.findViewById(R.id.z6).performClick();
        assertEquals(First_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRequiredUpdateStopsTheStartWithTheDownloadDialog() throws Exception {
        splashWith(config -> serverData(config).addProperty("updateType", 1));
        Dialog dialog = Screens.runUntil(ShadowDialog::getLatestDialog);
        assertEquals("Download", ((TextView) dialog.findViewById(R.id.qc)).getText().toString());
        assertEquals("A new version is available.", ((TextView) dialog.findViewById(R.id.rc)).getText().toString());
    }

    @Test
    public void anUnreachableConfigServerOffersARetryThatGoesOn() throws Exception {
        Activity splash = splashWith(config -> { });
        // The server is stopped before any polling runs, so the splash's request is expected to
        // fail.
        server.stop();
        Dialog retry = Screens.runUntil(ShadowDialog::getLatestDialog);
        assertEquals("Something Wen't Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The replacement server gets a new address, which is saved before the retry tap so the
        // retry reaches it; assigning the field lets @After stop this server rather than the old
        // one.
        server = new ConfigServer(new File("stubs/config.json"), 0);
        AppPreferences.setSampleString(server.baseUrl());
        retry.findViewById(R.id.layout_confirm).performClick();
        assertEquals(First_Activity.class.getName(), Screens.runUntilNextScreen(splash).getComponent().getClassName());
    }
}
