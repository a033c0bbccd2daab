package calrivan.screenmirroring.castbrowser.screenmirror.api;

import android.os.Handler;
import android.os.Looper;

import app.media.util.AppPreferences;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The config server's client; its base URL is the sample-string setting.
 */
public class ApiClient {

    /**
     * Answers are delivered on the main looper, as on Android.
     */
    public static Retrofit getClient() {
        // Builds a new Retrofit on every call, so a changed base URL setting takes effect on the
        // next call. Retrofit throws IllegalArgumentException unless the base URL ends in a slash.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(AppPreferences.getSampleString())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
