package calrivan.screenmirroring.castbrowser.screenmirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Steps that the screen tests share: tapping a view and waiting for what the app does next.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Taps the view, runs the main looper, and returns the intent of the screen started, or null.
     */
    public static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The click may only post its work, so the looper must run before the started screen is
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the intent off the queue, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The started screen's class name, or the intent's action when it names no class.
     */
    public static String name(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Settings and permission requests are implicit intents with no component.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * Runs the main looper, while the app's background work goes on, until there is a result.
     */
    public static <T> T runUntil(Supplier<T> result) throws InterruptedException {
        // 400 rounds with 25 ms sleeps gives the app about 10 seconds.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = result.get();
            if (found != null) {
                return found;
            }
            // The sleep lets background threads get on. Their results reach the main thread only
            // when the looper is idled.
            Thread.sleep(25);
        }
        throw new AssertionError("the app did not get there");
    }

    /**
     * Runs the main looper until the activity starts another screen, and returns its intent.
     */
    public static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        return runUntil(() -> shadowOf(activity).getNextStartedActivity());
    }
}
