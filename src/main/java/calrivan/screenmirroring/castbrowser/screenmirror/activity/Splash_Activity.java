/*
 * Runs the app's start-up sequence: it waits for a network connection, reads the current VPN
 * state, looks up the device's region, country and city when none are stored, fetches the remote
 * configuration, and then either stops at an update or coming-soon screen or sets up the VPN SDK
 * and logs in. After login, an 8-second timer races an app-open ad; if that ad fails, the fallback
 * is a reward-style dialog or an interstitial ad. Each path ends in navigateNext, which picks the
 * next screen from flags saved in AppPreferences. Ad id lists and rotation indexes are static, so
 * other screens share them, and the shared adTimedOut flag makes late ad callbacks do nothing.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;

import d.b.g.d.i.g_2;
import d.b.k.l9;
import d.b.k.m9;
import d.b.k.o9;
import d.b.k.s7;
import app.parcel.r2;
import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.exceptions.VpnError;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import calrivan.screenmirroring.castbrowser.screenmirror.api.ApiClient;
import calrivan.screenmirroring.castbrowser.screenmirror.api.ApiService;
import calrivan.screenmirroring.castbrowser.screenmirror.api.IpInfo;
import calrivan.screenmirroring.castbrowser.screenmirror.api.LoginResponse;
import calrivan.screenmirroring.castbrowser.screenmirror.api.MediaSource;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;
import app.media.util.MediaUtils;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.Pro_App;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.vcont.Connect_Screen;

/**
 * Each step starts the next one from inside an asynchronous callback, so the order depends on
 * callbacks: onCreate, subscribeToTopic, checkVpnState, fetchPublicIp (optional),
 * fetchServerConfig, initVpnSdk, loginToPartnerApi, loginVpnSdk, startTimeout, loadAppOpenAd, and
 * finally navigateNext.
 */
public class Splash_Activity extends BaseActivity {
    /**
     * Not assigned anywhere in this class; fetchServerConfig builds its own service from
     * ApiClient.
     */
    public static ApiService apiService;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    public RelativeLayout adContainerLayout;
    private InterstitialAd interstitialAd;
    public LinearLayout bottomLayout;
    public Dialog rewardAdDialog;
    public String publicRegion, publicCountry, publicCity;
    /**
     * These lists are filled by fetchServerConfig from the server response and stay empty until it
     * succeeds; they are static, so other screens can read the same lists.
     */
    public static List<String> nativeAdIds = new ArrayList<>();
    public static List<String> rewardAdIds = new ArrayList<>();
    public static List<String> interstitialAdIds = new ArrayList<>();
    public static List<String> appOpenAdIds = new ArrayList<>();
    public static List<String> serverList = new ArrayList<>();
    /**
     * Initialised once from the stored app-open rotation position when the class loads, so a new
     * launch resumes from the last position. The failure handler advances it, and selectAppOpenId
     * wraps it back to 0.
     */
    public static int appOpenAdIndex = AppPreferences.getOpenAdsArray();
    public static String currentAppOpenAdId = "";

    public ApiService partnerApiService;
    /**
     * Initialised from the stored interstitial rotation position, so rotation survives restarts;
     * loadInterstitialAd's failure path advances it and selectInterstitialId wraps it.
     */
    public static int interstitialAdIndex = AppPreferences.getFullAdsArray();
    public static String currentInterstitialAdId = "";
    /**
     * Overwritten with the server's vpnOwned value in fetchServerConfig and then saved as the
     * VpnShow preference.
     */
    public boolean vpnOwnedFlag = true;
    /**
     * False when the server's dateStamp differs from the stored one; the new stamp is then saved.
     */
    public boolean dateMatches = true;
    /**
     * Set only when the 8-second timer finishes. Ad callbacks that arrive after that return
     * without showing anything, so the timer's navigateNext is the only navigation that happens.
     */
    public boolean adTimedOut = false;
    public o9 vpnClient;
    /**
     * Holds the one running timeout; cancelTimer sets it back to null.
     */
    public CountDownTimer timeoutTimer;

    public String loginId = "";
    public String loginPassword = "";
    public Button okButton, settingsButton;
    public Dialog vpnConflictDialog;
    public TextView vpnConflictMessage;
    public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    public static ApiService ipApiService;
    private static final String VPN_CHANNEL_ID = "VPNMaster";

    /**
     * Cancels and drops the timer so its onFinish can no longer set adTimedOut or call
     * navigateNext. It can be called any number of times: the null check turns repeat calls into
     * no-ops.
     */
    private void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The same constant is used as the channel id and as its visible name; initVpnSdk
            // passes this id to the notification config, so the channel is created before that
            // call.
            NotificationChannel channel = new NotificationChannel(VPN_CHANNEL_ID, VPN_CHANNEL_ID, importance);
            channel.setDescription("VPN notification");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Starts the start-up chain before the Firebase call. The Firebase result is ignored and any
     * exception is only printed, so a messaging problem never blocks start-up.
     */
    private void subscribeToTopic() {

        checkVpnState();

        try {
            FirebaseMessaging.getInstance().s("smirror_RG").addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets up the stored interstitial id, loads it and shows it right away if it arrives before
     * the timeout. Every outcome leads to navigateNext: after the ad is dismissed, after it fails
     * to show, or after the last id in the list has also failed to load.
     */
    private void loadInterstitialAd(Activity activity) {
        // Must run before load, because load reads the id that selectInterstitialId writes into
        // AppPreferences.
        selectInterstitialId();
        Log.d("ADMOB_FULL","admob_interstitial_id  "+AppPreferences.getAdmobInterstitial());
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, AppPreferences.getAdmobInterstitial(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("Splash_ADSSS", loadAdError.getMessage());
                        // After the timer has moved on, a late failure is ignored, as a late load is.
                        if (adTimedOut) {
                            return;
                        }
                        interstitialAd = null;
                        // Stopped before either retrying or navigating, so a retry with the next
                        // id is not cut short by the current timer.
                        cancelTimer();
                        // Retries only while a later id exists. With 3 ids and a stored index of
                        // 0, the check is 3 > 1, so the index moves to 1; at 1 the check is 3 > 2,
                        // so it moves to 2; at 2 the check is 3 > 3, which is false, so the code
                        // goes to navigateNext.
                        if (interstitialAdIds.size() > AppPreferences.getFullAdsArray() + 1 && interstitialAdIds.size() > 1) {
                            // The pre-increment stores the new index in both the static field and
                            // the preference before the recursive load reads it.
                            AppPreferences.setFullAdsArray(++interstitialAdIndex);
                            loadInterstitialAd(activity);
                        } else {
                            navigateNext();
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        if (!adTimedOut) {
                            cancelTimer();
                            interstitialAd = ad;
                            Log.d("Splash_ADSSS", "FULL ADS" + "   onAdLoaded");
                            interstitialAd.show(activity);
                            // The callback is attached after show is called; navigation waits for
                            // the dismiss or show-failure event, not for the load.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d("Splash_ADSSS", "FULL ADS " + "  The ad was dismissed.");
                                    navigateNext();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d("Splash_ADSSS", "FULL ADS " + "   The ad failed to show.");
                                    navigateNext();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // The reference is cleared once the ad is displayed, so the
                                    // same ad object is not shown a second time from this field.
                                    interstitialAd = null;
                                    Log.d("Splash_ADSSS", "FULL ADS " + "     The ad was shown.");
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Looks up the device's location from its public IP and stores region, country and city so
     * later launches can skip the lookup. Whether the lookup succeeds or fails, the chain
     * continues to fetchServerConfig.
     */
    private void fetchPublicIp() {

        // Initialize Retrofit
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://ip-api.com/json/").addConverterFactory(GsonConverterFactory.create()).build();

        // Kept in a static field, but each call builds a new Retrofit instance and replaces the
        // field.
        ipApiService = retrofit.create(ApiService.class);

        Call<IpInfo> call = ipApiService.getIpInfo();

        // Make the API call
        call.enqueue(new Callback<IpInfo>() {
            @Override
            public void onFailure(Call<IpInfo> call, Throwable th) {

                Log.d("publicip", "onfailure: failed");
                fetchServerConfig();

            }

            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                // A response that is not successful leaves the stored location values unchanged;
                // they may still be empty, and fetchServerConfig sends them as they are.
                if (response.isSuccessful()) {
                    publicRegion = response.body().getRegion();
                    publicCountry = response.body().getCountry();
                    publicCity = response.body().getCity();

                    AppPreferences.setStateName(publicRegion);
                    AppPreferences.setCountryName(publicCountry);
                    AppPreferences.setCityName(publicCity);

                    Log.d("publicip", "Region = " + publicRegion);
                    Log.d("publicip", "Country = " + publicCountry);
                    Log.d("publicip", "City = " + publicCity);

                } else {
                    Log.d("publicip", "onResponse: failed");
                }
                fetchServerConfig();
            }
        });
    }

    /**
     * Decides how start-up continues from the VPN state that m9.n reports to the listener. A
     * failure is handled exactly like IDLE: the connection flag is cleared, another active VPN
     * blocks start-up with a dialog, and otherwise the IP lookup runs only when one of the three
     * stored location values is empty.
     */
    private void checkVpnState() {
        m9.n(new VpnStateListener<r2>() {
            @Override
            public void failure(@NonNull VpnError vpnError) {
                Log.d("SplashActivity12", "getVpnState  failure = " + vpnError.getMessage());
                AppPreferences.setVpnConnect(false);

                if (!isOtherVpnActive()) {
                    Log.d("SplashActivity12", "vpn disconnect");
                    // Example: if country and state are stored but city is empty, the lookup runs
                    // again; it is skipped only when all three values are present.
                    if (AppPreferences.getCountryName().isEmpty() || AppPreferences.getStateName().isEmpty() || AppPreferences.getCityName().isEmpty()) {
                        Log.d("SplashActivity12", "check ip");
                        fetchPublicIp();
                    } else {
                        Log.d("SplashActivity12", "not check ip");
                        fetchServerConfig();
                    }
                } else {
                    Log.d("SplashActivity12", "other vpn connected");
                    showVpnConflictDialog();
                }
            }

            @Override
            public void success(@NonNull r2 vpnState) {
                switch (vpnState) {
                    // A connected state goes straight to fetchServerConfig, skipping both the
                    // other-VPN check and the IP lookup; the stored location is sent as it is.
                    case CONNECTED:
                        Log.d("SplashActivity12", "CONNECTED = " + vpnState);
                        MediaUtils.dialogShown = true;
                        AppPreferences.setVpnConnect(true);
                        fetchServerConfig();
                        break;
                    // For these states and for CONNECTING_VPN, only a log line is written, and
                    // this call starts nothing else.
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_CREDENTIALS:
                    case PAUSED:
                        Log.d("SplashActivity12", "PAUSED  = " + vpnState);
                        break;

                    case CONNECTING_VPN:
                        Log.d("SplashActivity12", "CONNECTING_VPN = " + vpnState);
                        break;

                    case IDLE:
                        Log.d("SplashActivity12", "IDLE = " + vpnState);
                        MediaUtils.dialogShown = false;
                        AppPreferences.setVpnConnect(false);

                        if (!isOtherVpnActive()) {
                            Log.d("SplashActivity12", "vpn disconnect");
                            if (AppPreferences.getCountryName().isEmpty() || AppPreferences.getStateName().isEmpty() || AppPreferences.getCityName().isEmpty()) {
                                Log.d("SplashActivity12", "check ip");
                                fetchPublicIp();
                            } else {
                                Log.d("SplashActivity12", "not check ip");
                                fetchServerConfig();
                            }
                        } else {
                            Log.d("SplashActivity12", "other vpn connected");
                            showVpnConflictDialog();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled; it stops start-up while another VPN interface is
     * up. The settings button is hidden, so Ok, which closes every activity in the task with
     * finishAffinity, is the only visible way out.
     */
    private void showVpnConflictDialog() {
        vpnConflictDialog = new Dialog(Splash_Activity.this);
        vpnConflictDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vpnConflictDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        vpnConflictDialog.setContentView(R.layout.F0);
        vpnConflictDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        vpnConflictDialog.setCancelable(false);
        vpnConflictDialog.show();

        vpnConflictMessage = vpnConflictDialog.findViewById(R.id.gc);
        settingsButton = vpnConflictDialog.findViewById(R.id.O1);
        okButton = vpnConflictDialog.findViewById(R.id.N1);

        vpnConflictMessage.setText("Please disconnect other VPN, after use our APP!");
        settingsButton.setText("Setting");
        okButton.setVisibility(View.VISIBLE);
        okButton.setText("Ok");
        settingsButton.setVisibility(View.GONE);

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpnConflictDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_VPN_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 10 has no matching onActivityResult in this class.
                startActivityForResult(intent, 10);

            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpnConflictDialog.dismiss();
                finishAffinity();
            }
        });
    }

    /**
     * The app-open load starts first, and the timer starts right after it. If the timer runs its
     * full 8000 ms before an ad calls cancelTimer, onFinish sets adTimedOut and moves on. The 1000
     * ms tick interval is not used, because onTick is empty.
     */
    private void startTimeout() {
        loadAppOpenAd();
        timeoutTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                adTimedOut = true;
                // The timer has already finished at this point; the call just clears the field.
                cancelTimer();
                navigateNext();
            }
        };
        timeoutTimer.start();
    }

    /**
     * Picks the next screen from stored flags. Coming-soon mode leads to the coming-soon screen,
     * or to navigateToHome when a VPN connection is recorded. Otherwise the ad helpers are set up
     * first, and then VpnConnect and VpnShow choose between navigateToHome, First_Activity and
     * Connect_Screen.
     */
    private void navigateNext() {
        if (AppPreferences.isComingSoon()) {
            if (AppPreferences.isVpnConnect()) {
                navigateToHome();
            } else {
                startActivity(new Intent(Splash_Activity.this, Coming_soon_Activity.class));
                finish();
            }
        } else {
            // Ad set-up runs only outside coming-soon mode and before the screen changes, so the
            // next screen finds the ads already set up.
            AdsBootstrap.init(this);
            AdsInitializer.initialize(this);
            AdUtils.setupAds(this);
            AdUtils.loadAds(this);
            Pro_App.isFirstStart = false;
            // Example: VpnConnect true with VpnShow false leads to navigateToHome; VpnConnect
            // false with VpnShow true opens Connect_Screen; both false opens First_Activity.
            if (AppPreferences.isVpnConnect()) {
                if (!AppPreferences.isVpnShow()) {
                    navigateToHome();
                } else {
                    startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                    finish();
                }
            } else {
                // loginVpnSdk's failure handler sets VpnShow to false, so after a failed VPN login
                // this branch is skipped.
                if (AppPreferences.isVpnShow()) {
                    startActivity(new Intent(Splash_Activity.this, Connect_Screen.class));
                    finish();
                } else if (AppPreferences.isVpnConnect()) {
                    navigateToHome();
                } else {
                    startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                    finish();
                }
            }
        }

    }

    /**
     * Writes the interstitial id at the stored rotation position into AppPreferences, wrapping to
     * the first id when the index has reached or passed the list size. The id is read using the
     * preference value, not the static field.
     */
    public static void selectInterstitialId() {
        Log.d("ADMOB_FULL","InterstitialIdsRandomId");

        try {
                // Example: with 2 ids and an index of 2, the size equals the index, so both the
                // index and the preference are reset to 0 and the first id is used. With an empty
                // list, get(0) throws, the catch only prints it, and the previously stored id
                // stays in place.
                if (interstitialAdIds == null || interstitialAdIds.size() == 0 || interstitialAdIds.size() == interstitialAdIndex || interstitialAdIds.size() < interstitialAdIndex) {
                    Log.d("ADMOB_FULL","InterstitialIdsRandomId  else");

                    interstitialAdIndex = 0;
                    AppPreferences.setFullAdsArray(0);
                    Log.d("ADMOB_FULL","InterstitialIdsRandomId getFulladsArrayINT else   " + AppPreferences.getFullAdsArray());
                    currentInterstitialAdId = interstitialAdIds.get(AppPreferences.getFullAdsArray());
                    AppPreferences.setAdmobInterstitial(currentInterstitialAdId);
                } else {
                    Log.d("ADMOB_FULL","InterstitialIdsRandomId  if " + AppPreferences.getFullAdsArray());
                    currentInterstitialAdId = interstitialAdIds.get(AppPreferences.getFullAdsArray());
                    AppPreferences.setAdmobInterstitial(currentInterstitialAdId);
                }
        } catch (NullPointerException inputException) {
            inputException.printStackTrace();
        } catch (Exception inputException) {
            inputException.printStackTrace();
        }
    }

    /**
     * Logs in to the partner API with the stored credentials. Every result, including a network
     * failure, a non-OK status or an HTTP error, continues to loginVpnSdk, so this step can delay
     * start-up but never stop it.
     */
    private void loginToPartnerApi() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api-prod.northghost.com/partner/").addConverterFactory(GsonConverterFactory.create()).build();

        partnerApiService = retrofit.create(ApiService.class);

        Call<LoginResponse> call = partnerApiService.login("login?login=" + loginId + "&password=" + loginPassword);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable th) {
                loginVpnSdk();
                Log.d("ScratchActivity1", "LoginAPi_Token onFailure= " + th.getMessage());
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1", "LoginAPi_Token  =  response succ = " + response.body().status);
                    // Only an OK status stores the returned access token; any other status leaves
                    // the previous token as it is.
                    if (response.body().status.equals("OK")) {
                        Log.d("ScratchActivity1", "LoginAPi_Token  =  OK");

                        Log.d("ScratchActivity1", "LoginAPi_Token  =  access_token received");
                        AppPreferences.setAccessToken(response.body().accessToken);
                        loginVpnSdk();
                    } else {

                        loginVpnSdk();

                    }
                } else {
                    Log.d("ScratchActivity1", "LoginAPi_Token = " + response.message());
                    loginVpnSdk();

                }
            }
        });
    }

    /**
     * Loads the app-open ad at the current rotation position and shows it as soon as it loads,
     * unless the timeout has already fired. On a load failure it tries the next id; when no ids
     * are left, it either shows the reward dialog or falls back to an interstitial, depending on
     * the QurekaShowAds setting.
     */
    private void loadAppOpenAd() {
        // Must run first, because load reads the id that selectAppOpenId stores.
        selectAppOpenId();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Splash_ADSSS", "app_open " + "  failed " + loadAdError.getMessage());
                // After the timer has moved on, a late failure is ignored, as a late load is.
                if (adTimedOut) {
                    return;
                }
                // The same retry rule as for interstitials: with 2 ids and a stored index of 0,
                // the check is 2 > 1, so the code retries with index 1; at index 1 the check is 2
                // > 2, which is false, so the fallback runs.
                if (appOpenAdIds.size() > AppPreferences.getOpenAdsArray() + 1 && appOpenAdIds.size() > 1) {
                    Log.d("OpenAppAds12", "failed to re-load");
                    AppPreferences.setOpenAdsArray(++appOpenAdIndex);
                    loadAppOpenAd();
                } else {
                    Log.d("OpenAppAds12", "failed to complete");
                    // The value must be exactly "yes"; any other string, including a different
                    // letter case, chooses the interstitial path.
                    if (AppPreferences.getQurekaShowAds().equals("yes")) {
                        // The timer is stopped only for the dialog, which navigates only when the
                        // user taps or presses Back; the interstitial path keeps the same timer
                        // running, so the interstitial must arrive within the time left.
                        cancelTimer();
                        showRewardAdDialog();
                    } else {
                        loadInterstitialAd(Splash_Activity.this);
                    }
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (!adTimedOut) {
                    cancelTimer();
                    Log.d("Splash_ADSSS", "app_open load   ");
                    // Saves the position of the id that loaded, so the next launch starts from it.
                    AppPreferences.setOpenAdsArray(appOpenAdIndex);
                    appOpenAdIndex = AppPreferences.getOpenAdsArray();
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Pro_App.dialogShowing is true while the ad is on screen and is
                            // cleared on dismiss; it is not reset when the ad fails to show.
                            Pro_App.dialogShowing = false;
                            Log.d("Splash_ADSSS", "app_open   DismissesContent  ");

                            navigateNext();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("Splash_ADSSS", "app_open   failed Aderror  " + adError.getMessage());
                            navigateNext();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Pro_App.dialogShowing = true;
                        }
                    });
                    ad.show(Splash_Activity.this);
                }
            }
        };

        Log.d("OpenAppAds12", "OpenAppAds" + "    Id:" + AppPreferences.getAddOpenInterstitial());
        AdRequest adRequest = new AdRequest.Builder().build();
        // The orientation constant requests a portrait ad.
        AppOpenAd.load(this, AppPreferences.getAddOpenInterstitial(), adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Writes the app-open id at the stored rotation position into AppPreferences, wrapping to the
     * first id when the static index has reached or passed the list size. An empty list makes get
     * throw; the catch only prints it, and the stored id is left unchanged.
     */
    public static void selectAppOpenId() {
        try {
            Log.d("OpenAppAds123","OpenAppAdsRandomId");

            if (appOpenAdIds == null || appOpenAdIds.size() == 0 || appOpenAdIds.size() == appOpenAdIndex || appOpenAdIds.size() < appOpenAdIndex) {
                Log.d("OpenAppAds123","OpenAppAdsRandomId  else");

                appOpenAdIndex = 0;
                AppPreferences.setOpenAdsArray(0);

                Log.d("OpenAppAds123","OpenAppAdsRandomId  else   " + AppPreferences.getOpenAdsArray());
                currentAppOpenAdId = appOpenAdIds.get(AppPreferences.getOpenAdsArray());
                AppPreferences.setAddOpenInterstitial(currentAppOpenAdId);
            } else {
                Log.d("OpenAppAds123","OpenAppAdsRandomId  if " + AppPreferences.getOpenAdsArray());
                currentAppOpenAdId = appOpenAdIds.get(AppPreferences.getOpenAdsArray());
                AppPreferences.setAddOpenInterstitial(currentAppOpenAdId);
            }

        } catch (NullPointerException inputException) {
            inputException.printStackTrace();
        } catch (Exception inputException) {
            inputException.printStackTrace();
        }
    }

    /**
     * Calls m9.g().e().f with "m_ui" and waits for the callback. Whether the call completes or
     * fails, the VPN flags are cleared and the coming-soon screen or First_Activity opens.
     */
    public void navigateToHome() {
        m9.g().e().f("m_ui", new VpnCallback() {

            @Override
            public void complete() {
                MediaUtils.dialogShown = false;
                AppPreferences.setVpnConnect(false);
                // The coming-soon flag is read again here, so navigateNext's coming-soon branch
                // also ends on the coming-soon screen.
                if (AppPreferences.isComingSoon()) {
                    startActivity(new Intent(Splash_Activity.this, Coming_soon_Activity.class));
                    finish();
                } else {
                    startActivity(new Intent(Splash_Activity.this, First_Activity.class));
                    finish();
                }
            }

            @Override
            public void error(@NonNull VpnError vpnError) {
                // A failed stop still leads on, as a finished one does.
                complete();
            }
        });
    }

    /**
     * Shows a dialog that cannot be dismissed and has one button, which opens the link. The dialog
     * has no close action, so start-up does not continue while it is shown. A msg_type of
     * "alert_msg" labels the button "Download"; any other value labels it "Update".
     */
    public void showUpdateDialog(String update, final String link, String msg_type) {

        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);
        d.setContentView(R.layout.H2);
        d.show();
        TextView updateButton = d.findViewById(R.id.qc);
        TextView detailText = d.findViewById(R.id.rc);

        detailText.setText(update);

        if (msg_type.equals("alert_msg")) {
            updateButton.setText("Download");
        } else {
            updateButton.setText("Update");
        }

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri Link = Uri.parse(link);
                    Intent LinkIntent = new Intent(Intent.ACTION_VIEW, Link);
                    // The intent is first limited to the Play Store package; if no activity can
                    // handle it, the exception sends the same link to any app that can view it.
                    LinkIntent.setPackage("com.android.vending");
                    startActivity(LinkIntent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a full-width dialog that cannot be cancelled, with one of three randomly chosen game
     * promotions. Its three click areas open First_Activity.openInChrome and keep the dialog open;
     * only the bottom strip or Back closes it and continues to navigateNext.
     */
    public void showRewardAdDialog() {

        rewardAdDialog = new Dialog(Splash_Activity.this);
        rewardAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardAdDialog.setContentView(R.layout.E0);
        rewardAdDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rewardAdDialog.setCancelable(false);
        rewardAdDialog.show();

        Button goBtn = rewardAdDialog.findViewById(R.id.P1);
        Button callBtn = rewardAdDialog.findViewById(R.id.Q1);

        GifImageView logoImg = rewardAdDialog.findViewById(R.id.K4);
        TextView titleTxt = rewardAdDialog.findViewById(R.id.fc);
        ImageView detailsIcon = rewardAdDialog.findViewById(R.id.V5);

        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2: 1 selects the bubble game, 2 the fruit game, and 0 falls
        // to the else branch, the racing game.
        int randomInt = random.nextInt(3);
        if (randomInt == 1) {
            titleTxt.setText("Play Bubble Shooter Game And Win Cash");
            detailsIcon.setBackgroundResource(R.drawable.w5);
            logoImg.setBackgroundResource(R.drawable.B5);

        } else if (randomInt == 2) {
            titleTxt.setText("Play Fruit Chop Game And Win Cash");
            detailsIcon.setBackgroundResource(R.drawable.x5);
            logoImg.setBackgroundResource(R.drawable.C5);
        } else {
            titleTxt.setText("Play Car Racing Game And Win Cash");
            detailsIcon.setBackgroundResource(R.drawable.z5);
            logoImg.setBackgroundResource(R.drawable.E5);
        }

        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(Splash_Activity.this);
            }

        });

        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(Splash_Activity.this);
            }
        });

        // The layout must contain these two views; a missing one would make setOnClickListener
        // fail.
        bottomLayout = rewardAdDialog.findViewById(R.id.z6);
        adContainerLayout = rewardAdDialog.findViewById(R.id.w9);

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardAdDialog.dismiss();
                navigateNext();
            }
        });

        adContainerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Splash_Activity.this);
            }
        });

        rewardAdDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog and continues to the next screen.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    rewardAdDialog.dismiss();
                    navigateNext();
                }
                // Returning true for every key consumes all of them, so keys other than Back do
                // nothing while the dialog is shown.
                return true;
            }
        });
    }

    /**
     * Sets up the VPN SDK with the credentials that fetchServerConfig stored, registers the
     * notification settings, then starts the partner login. The channel is created before the
     * notification config that refers to its id.
     */
    public void initVpnSdk() {

        // These values stay as they were on earlier launches unless the last config response held
        // a non-empty vnid and password.
        loginId = AppPreferences.getVnid();
        loginPassword = AppPreferences.getVnPassword();
        Log.d("vpn_id_pass", "initHydraSdk: id:" + loginId);
        createNotificationChannel();
        ClientInfo clientInfo = ClientInfo.newBuilder().e("https://d2isj403unfbyl.cloudfront.net").g(loginId).f();

        List<l9> modules = new ArrayList<>();
        modules.add(s7.a());
        m9.A(modules, VpnCallback.EMPTY);
        vpnClient = m9.i(clientInfo, UnifiedSDKConfig.newBuilder().b(false).a());

        m9.x(
                NotificationConfig.newBuilder()
                        .title(getResources().getString(R.string.C))
                        .channelId(VPN_CHANNEL_ID)
                        .build()
        );
        m9.v(2);
        // Runs last, so the login starts only after the SDK objects above have been created.
        loginToPartnerApi();
    }

    /**
     * Calls m9.g().c().l with the credentials from d.b.g.d.d.a.a(). Whether it succeeds or fails,
     * startTimeout runs, so ad loading and navigation always follow this step.
     */
    public void loginVpnSdk() {
        Log.e("MainActivity12", "loginToVpn");
        d.b.g.d.d.a credentials = d.b.g.d.d.a.a();
        m9.g().c().l(credentials, new VpnStateListener<g_2>() {
            @Override
            public void failure(@NonNull VpnError error) {
                // A failed login turns off the VPN screen, so navigateNext skips Connect_Screen.
                AppPreferences.setVpnShow(false);
                startTimeout();
                Log.e("MainActivity12", "success = " + error);
            }

            @Override
            public void success(@NonNull g_2 connectResult) {
                // The result's nested value is stored as the user id before the timeout starts.
                AppPreferences.setAuraUserId(connectResult.b().i());
                Log.e("MainActivity12", "success" + connectResult);
                startTimeout();
            }
        });
    }

    /**
     * Marks a fresh start and sets up push messaging and the ad SDK. It starts the chain only when
     * a network is available; otherwise it shows a loading dialog whose confirm action checks
     * again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.V);
        Pro_App.isFirstStart = true;

        // Logs every OneSignal message to logcat and shows none as visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(Splash_Activity.this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // Ad SDK initialisation runs in parallel with the start-up chain; the completion listener
        // only logs adapter states.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("chckworking", "" + initializationStatus.getAdapterStatusMap());
            }
        });


        if (MediaUtils.isNetworkConnected(this)) {
            subscribeToTopic();
        } else {
            MediaUtils.showLoadingDialog(this);
            MediaUtils.setClickListener(new MediaUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The dialog is dismissed only once a connection exists; each confirm made
                    // while still offline leaves it open so the user can try again.
                    if (MediaUtils.isNetworkConnected(Splash_Activity.this)) {
                        subscribeToTopic();
                        MediaUtils.dialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending timeout, so onFinish cannot call navigateNext on a destroyed activity.
        cancelTimer();
    }

    /**
     * Sends the package name and stored location to the config endpoint, copies the response into
     * static lists, AppPreferences and MediaUtils, then applies the version and coming-soon rules
     * to decide whether to continue to initVpnSdk. Any failure, including a response that is not
     * successful, shows a toast and a retry dialog that calls this method again.
     */
    public void fetchServerConfig() {
        // Call API to fetch the server
        Call<MediaSource> call = ApiClient.getClient().create(ApiService.class).getServerConfig(getPackageName(), AppPreferences.getCountryName(), AppPreferences.getStateName(), AppPreferences.getCityName());
        call.enqueue(new Callback<MediaSource>() {
            @Override
            public void onFailure(Call<MediaSource> call, Throwable th) {
                // Failed to Fetch the server
                Log.d("onfailure:", "onFailure: " + th.getMessage());
                Toast.makeText(Splash_Activity.this, "Something Wen't Wrong", Toast.LENGTH_SHORT).show();
                // The start needs the config: the retry dialog asks for it again.
                MediaUtils.showLoadingDialog(Splash_Activity.this);
                MediaUtils.setClickListener(new MediaUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MediaUtils.dialog.dismiss();
                        fetchServerConfig();
                    }
                });
            }

            @Override
            public void onResponse(Call<MediaSource> call, Response<MediaSource> response) {
                if (response.isSuccessful()) {
                    // Fetched server successfully
                    serverList = response.body().getServerData().getServerList();
                    nativeAdIds = response.body().getServerData().getNativeAdIds();
                    rewardAdIds = response.body().getServerData().getRewardAdIds();
                    interstitialAdIds = response.body().getServerData().getInterstitialAdIds();
                    appOpenAdIds = response.body().getServerData().getAppOpenAdIds();

                    AppPreferences.setNativeByPage(response.body().getServerData().getNativeByPage());
                    AppPreferences.setQurekaShowAds(response.body().getServerData().getQurekaShowAds());
                    AppPreferences.setVideoCallShow(response.body().getServerData().getVideoCallShow());

                    AppPreferences.setProShow(response.body().getServerData().getProShow());
                    AppPreferences.setCastingShow(response.body().getServerData().getCastingShow());

                    MediaUtils.listeners = response.body().listeners;

                    AppPreferences.setNativeButtonColor(response.body().getServerData().getNativeButtonColor());
                    AppPreferences.setNativeBtnTextColor(response.body().getServerData().getNativeBtnTextColor());
                    AppPreferences.setBackClick(response.body().getServerData().getBackClick());
                    AppPreferences.setQurekaLink(response.body().getServerData().getQurekaLink());
                    AppPreferences.setAdsClick(response.body().getServerData().getAdsClick());
                    AppPreferences.setUpdate(response.body().getServerData().getUpdate());
                    AppPreferences.setVersionCode(response.body().getServerData().getVersionCode());
                    AppPreferences.setPrivacyPolicy(response.body().getServerData().getPrivacyPolicy());
                    AppPreferences.setLiveStatus(response.body().getServerData().getLiveStatus());
                    AppPreferences.setVpnAdsType(response.body().getServerData().getVpnAdsType());

                    AppPreferences.setBannerAdsShowFlag(response.body().getServerData().bannerAdsShowFlag);
                    AppPreferences.setVideoPlayerShow(response.body().getServerData().videoPlayerShow);
                    AppPreferences.setGalleryShow(response.body().getServerData().galleryShow);

                    MediaSource.ServerData serverData = response.body().getServerData();

                    try {

                        // Credentials are replaced only when both are non-empty; if either is
                        // missing, a null field's exception is caught here, and the values from
                        // the last config that sent them stay in use.
                        if (!serverData.vnid.isEmpty() && !serverData.vnPassword.isEmpty()){
                            AppPreferences.setVnid(serverData.vnid);
                            AppPreferences.setVnPassword(serverData.vnPassword);

                        }


                    } catch (NullPointerException inputException) {
                        inputException.printStackTrace();
                    } catch (Exception inputException) {
                        inputException.printStackTrace();
                    }


                    AppPreferences.setAppOpenClick(serverData.appOpenClick);
                    AppPreferences.setAppOpenInterShow( serverData.appOpenInterShow);
                    AppPreferences.setComingSoon( serverData.comingSoon);
                    AppPreferences.setQurekaHeaderShow(serverData.qurekaHeaderShow);
                    AppPreferences.setLetsGoScreen(serverData.letsGoScreen);
                    AppPreferences.setNextScreen(serverData.nextScreen);

                    Log.d("screenndfsvggdeg", "onResponse: "+AppPreferences.isLetsGoScreen());

                    // When the server asks for it, every stored rotation position goes back to the
                    // first id; the static indexes in memory are not changed here.
                    if (response.body().getServerData().resetCounters) {
                        AppPreferences.setFullAdsArray(0);
                        AppPreferences.setNativeArray(0);
                        AppPreferences.setNativeBannerArray(0);
                        AppPreferences.setOpenAdsArray(0);
                    }

                    AppPreferences.setRandomServer(response.body().getServerData().randomServer);

                    AppPreferences.setServerShort(response.body().getServerData().serverShort);
                    AppPreferences.setServerName(response.body().getServerData().serverName);
                    AppPreferences.setServerImage(response.body().getServerData().serverImage);
                    AppPreferences.setVpnIpShow(response.body().getServerData().vpnIpShow);

                    AppPreferences.setAdsButtonBlink(response.body().getServerData().adsButtonBlink);

                    AppPreferences.setPrivacyPolicyHtml(response.body().privacyPolicyHtml);



                    String dateStamp = response.body().dateStamp;

                    Log.d("vpnsowornot", "onResponse: "+vpnOwnedFlag);
                     vpnOwnedFlag = response.body().vpnOwned;
                    Log.d("vpnsowornot", "onResponse:121131 "+vpnOwnedFlag);
                    // The server's vpnOwned value becomes the VpnShow flag that navigateNext uses.
                    AppPreferences.setVpnShow(vpnOwnedFlag);

                    boolean vpnShow = AppPreferences.isVpnShow();
                    Log.d("Splash_app_open", "formattedDate = " + vpnShow);


                    String vpnTimeDate = AppPreferences.getVpnTimeDate();
                    Log.d("Splash_app_open", "pre Date = " + vpnTimeDate);

                    // Example: stored stamp "A" and received stamp "B" give false, and "B" is
                    // saved, so the next launch with "B" matches.
                    if (!vpnTimeDate.equals(dateStamp)) {
                        Log.d("Splash_app_open", "Not Match");
                        dateMatches = false;
                        AppPreferences.setVpnTimeDate(dateStamp);
                    } else {
                        dateMatches = true;
                        Log.d("Splash_app_open", " Match");
                    }

                    /*Retrieve the minimum version from the server and check if an update is needed*/
                    int newVersionCode = Integer.parseInt(response.body().getServerData().getMinVersion());
                    // Checked in order: updateType 1 shows a "Download" dialog, a minimum version
                    // above 3 shows an "Update" dialog, and either one stops the chain there.
                    // Example: minVersion "5" with updateType 0 shows the Update dialog and never
                    // calls initVpnSdk.
                    if (response.body().getServerData().getUpdateType().equals(1)) {
                        showUpdateDialog(response.body().getServerData().getUpdate(), response.body().getServerData().getDownloadLink(), "alert_msg");
                    } else if (newVersionCode > 3) {
                        showUpdateDialog(response.body().getServerData().getUpdate(), response.body().getServerData().getDownloadLink(), "update");
                    } else if (Integer.parseInt(response.body().getServerData().getVersionCode()) == 3) {
                        if (response.body().getServerData().comingSoonEnabled) {
                            // Stores the flag before the screen changes, so later checks of
                            // isComingSoon see coming-soon mode.
                            AppPreferences.setComingSoon( true);
                            startActivity(new Intent(Splash_Activity.this, Coming_soon_Activity.class));
                            finish();
                        } else {
                            initVpnSdk();
                        }
                    } else {
                        initVpnSdk();
                    }
                } else {
                    // An unsuccessful HTTP status goes through the same toast and retry dialog as
                    // a network failure, with the status code in the exception message.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    // Treats an up tun/ppp/pptp interface as another active VPN
    public boolean isOtherVpnActive() {
        // Walks all network interfaces and returns true as soon as a name contains "tun", "ppp" or
        // "pptp". For example, "tun0" matches. If listing the interfaces throws, the method
        // returns false, the same as when no VPN is found.
        try {
            String interfaceName = "";
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp()) {
                    interfaceName = ni.getName();
                }
                Log.d("DEBUG", "IFACE NAME: " + interfaceName);
                if (interfaceName.contains("tun") || interfaceName.contains("ppp") || interfaceName.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    @Override
    public void onResume() {
        // Resets the shared ad counters and marks a fresh start every time this screen comes to
        // the front, including returns from an ad shown over it.
        AdUtils.adCounter = 0;
        AdUtils.adFailCounter = 0;
        AdUtils.adShowCounter = 0;
        Pro_App.isFirstStart = true;
        super.onResume();
    }
}
