/*
 * Keeps app settings in one private SharedPreferences file behind static getter and setter pairs,
 * each pair tied to one key constant and to a default that is returned while the key is unset.
 * Every accessor goes through getPrefs, so the app instance from Pro_App.getInstance() must exist
 * before any call. Setters finish with apply(), which updates the in-memory values at once and
 * writes to disk in the background, so a getter right after a setter already sees the new value.
 * Values are strings, booleans, ints and one long; reading a key as another type than it was
 * written throws ClassCastException.
 */
package app.media.util;

import android.content.Context;
import android.content.SharedPreferences;

import calrivan.screenmirroring.castbrowser.screenmirror.Pro_App;

public class AppPreferences {
    /**
     * The string values, not the constant names, are what is stored on the device, so an odd
     * spelling such as "admbo_banner" has to stay as it is. Changing a key string makes the getter
     * fall back to its default and leaves the old value stranded in the file.
     */
    private static final String ACCESS_TOKEN = "accessToken";
    private static final String ADAPTIVE_BANNER_ARRAY_INT = "AdaptiveBanner_array_int";
    private static final String ADMOB_ADAPTIVE_BANNER = "admob_adaptive_banner";
    private static final String ADMOB_BANNER = "admbo_banner";
    private static final String ADMOB_INTERSTITIAL = "admob_interstitial";
    private static final String ADMOB_INTERSTITIAL_SPLASH = "admob_interstitial_splash";
    private static final String ADMOB_NATIVE1 = "admob_native1";
    private static final String ADMOB_NATIVE_BANNER = "admob_native_banner";
    private static final String ADMOB_NATIVE_TWO1 = "admob_native_two1";
    private static final String ADS_BUTTON_BLINK = "ads_button_blink";
    private static final String ADS_CLICK = "ads_click";
    private static final String ADD_OPEN_INTERSTITIAL = "add_open_interstitial";
    private static final String APP_OPEN_CLICK = "appOpen_click";
    private static final String APP_OPEN_INTER_SHOW = "appOpen_inter_show";

    private static final String AURA_USER_ID = "aura_user_id";
    private static final String BACK_CLICK = "back_click";
    private static final String BANNER_ADS_SHOW_FLAG = "Banner_ads_show_flag";
    private static final String CITY_NAME_VPN = "CityNameVPN";
    private static final String CLIP_HOST = "clip_host";
    private static final String COLOR = "color";
    private static final String COMING_SOON = "comingsoon";
    private static final String COUNTRY_NAME_VPN = "CountryNmeVPN";
    private static final String FULLADS_ARRAY_INT = "fullads_array_int";
    private static final String IS_CASTING_SHOW = "isCastingShow";
    private static final String IS_GALLERY_SHOW = "is_galleryshow";
    private static final String IS_LIVE = "islive";
    private static final String IS_PRO_SHOW = "isProShow";
    private static final String IS_UPDATE = "isUpdate";
    private static final String IS_VIDEO_PLAYER_SHOW = "is_videoplayershow";
    private static final String IS_VPN_CONNECT = "isVpnConnect";
    private static final String LETS_GO_SCREEN = "letsgoscreen";

    private static final String NATIVE_ARRAY_INT = "native_array_int";
    private static final String NATIVE_BANNER_ARRAY_INT = "nativeBanner_array_int";
    private static final String NATIVE_BTN_TEXT_COLOR = "native_btn_text_color";
    private static final String NATIVE_BUTTON_COLOR = "native_button_color";

    private static final String NATIVE_BY_PAGE = "native_by_page";
    private static final String NEXT_SCREEN = "nextscreen";
    private static final String OPEN_ADS_ARRAY_INT = "OpenAds_array_int";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String PRIVACY_POLICY_HTML = "privacy_policy_html";
    private static final String QUREKA_HEADER_SHOW = "qureka_header_show";
    private static final String QUREKA_LINK = "qureka_link";
    private static final String QUREKA_SHOW = "qureka_show";
    private static final String QUREKA_SHOW_ADS = "qureka_show_Ads";


    private static final String RANDOM_SERVER = "rendomserver";
    private static final String SAMPLE_STRING = "sample_string";
    private static final String SERVER_IMAGE = "server_image";
    private static final String SERVER_NAME = "server_name";
    private static final String SERVER_PASS = "server_pass";
    private static final String SERVER_SHORT = "server_short";
    private static final String SERVER_USERNAME = "server_username";
    private static final String STATE_NAME_VPN = "StateNameVPN";
    private static final String THEME_NUMBER = "theme_number";
    private static final String VERSION_CODE = "versionCode";
    private static final String VIDEOCALL_SHOW = "videocall_show";
    private static final String VNID = "vnid";
    private static final String VN_PASSWORD = "vnpassword";
    private static final String VPN_ADS_TYPE = "vpn_ads_type";
    private static final String VPN_IP_SHOW = "vpn_ip_show";
    private static final String VPN_TIME_DATE = "VPNTime_date";
    private static final String VPN_SHOW = "VPN_Show";
    private static final String WHATSAPP_URI = "Whatsapp_URI";

    /**
     * The file is reopened by name on every call. The app instance must exist before any accessor
     * runs. MODE_PRIVATE keeps the file private to the app.
     */
    private static SharedPreferences getPrefs() {
        // Context.getSharedPreferences caches the object per file name for the life of the
        // process, so these repeated calls return one shared instance and only the first loads the
        // file from disk.
        return Pro_App.getInstance().getSharedPreferences("App_Ctrl_New", Context.MODE_PRIVATE);
    }

    /**
     * Falls back to "US" while unset. The server name, image, username and password getters fall
     * back to the empty string instead, so for them an empty result means nothing is saved, while
     * this one returns "" only if "" itself was stored.
     */
    public static String getServerShort() {
        return getPrefs().getString(SERVER_SHORT, "US");
    }

    public static void setServerShort(String val) {
        // Passing null to putString removes the key rather than storing null, so after
        // setServerShort(null) the getter returns "US" again. The same holds for every string
        // setter here, each then falling back to its own default.
        getPrefs().edit().putString(SERVER_SHORT, val).apply();
    }

    public static String getServerName() {
        return getPrefs().getString(SERVER_NAME, "");
    }

    public static void setServerName(String val) {
        getPrefs().edit().putString(SERVER_NAME, val).apply();
    }

    public static String getServerImage() {
        return getPrefs().getString(SERVER_IMAGE, "");
    }

    public static void setServerImage(String val) {
        getPrefs().edit().putString(SERVER_IMAGE, val).apply();
    }

    public static String getServerUsername() {
        return getPrefs().getString(SERVER_USERNAME, "");
    }

    public static void setServerUsername(String val) {
        getPrefs().edit().putString(SERVER_USERNAME, val).apply();
    }

    public static String getServerPass() {
        return getPrefs().getString(SERVER_PASS, "");
    }

    public static void setServerPass(String val) {
        getPrefs().edit().putString(SERVER_PASS, val).apply();
    }

    public static boolean isVpnConnect() {
        return getPrefs().getBoolean(IS_VPN_CONNECT, false);
    }

    public static void setVpnConnect(boolean val) {
        getPrefs().edit().putBoolean(IS_VPN_CONNECT, val).apply();
    }

    public static boolean isVpnShow() {
        // Defaults to true, as do isAdsButtonBlink and isVpnIpShow. Every other boolean here
        // defaults to false, so a fresh install treats these three as switched on until false is
        // stored.
        return getPrefs().getBoolean(VPN_SHOW, true);
    }

    public static void setVpnShow(boolean val) {
        getPrefs().edit().putBoolean(VPN_SHOW, val).apply();
    }

    public static boolean isRandomServer() {
        return getPrefs().getBoolean(RANDOM_SERVER, false);
    }

    public static void setRandomServer(boolean val) {
        getPrefs().edit().putBoolean(RANDOM_SERVER, val).apply();
    }

    public static String getCityName() {
        return getPrefs().getString(CITY_NAME_VPN, "");
    }

    public static void setCityName(String val) {
        getPrefs().edit().putString(CITY_NAME_VPN, val).apply();
    }

    public static String getClipHost() {
        // Unlike most string getters here, the fallback is a full URL with scheme, port and
        // trailing slash, returned until setClipHost stores something. setClipHost keeps whatever
        // text it gets, so a saved value without the trailing slash stays without it.
        return getPrefs().getString(CLIP_HOST, "http://203.0.113.76:9158/");
    }

    public static void setClipHost(String val) {
        getPrefs().edit().putString(CLIP_HOST, val).apply();
    }

    public static String getStateName() {
        return getPrefs().getString(STATE_NAME_VPN, "");
    }

    public static void setStateName(String val) {
        getPrefs().edit().putString(STATE_NAME_VPN, val).apply();
    }

    public static String getCountryName() {
        return getPrefs().getString(COUNTRY_NAME_VPN, "");
    }

    public static void setCountryName(String val) {
        getPrefs().edit().putString(COUNTRY_NAME_VPN, val).apply();
    }

    public static String getPrivacyPolicy() {
        return getPrefs().getString(PRIVACY_POLICY, "");
    }

    public static void setPrivacyPolicy(String val) {
        getPrefs().edit().putString(PRIVACY_POLICY, val).apply();
    }

    public static String getPrivacyPolicyHtml() {
        return getPrefs().getString(PRIVACY_POLICY_HTML, "");
    }

    public static void setPrivacyPolicyHtml(String val) {
        getPrefs().edit().putString(PRIVACY_POLICY_HTML, val).apply();
    }

    public static String getQurekaLink() {
        return getPrefs().getString(QUREKA_LINK, "");
    }

    public static void setQurekaLink(String val) {
        getPrefs().edit().putString(QUREKA_LINK, val).apply();
    }

    public static boolean isQurekaHeaderShow() {
        return getPrefs().getBoolean(QUREKA_HEADER_SHOW, false);
    }

    public static void setQurekaHeaderShow(boolean val) {
        getPrefs().edit().putBoolean(QUREKA_HEADER_SHOW, val).apply();
    }

    public static String getQurekaShowAds() {
        return getPrefs().getString(QUREKA_SHOW_ADS, "");
    }

    public static void setQurekaShowAds(String val) {
        getPrefs().edit().putString(QUREKA_SHOW_ADS, val).apply();
    }

    public static String getAccessToken() {
        // Returns "" rather than null when no token is saved, and a null passed to the setter
        // removes the key, so the result is never null.
        return getPrefs().getString(ACCESS_TOKEN, "");
    }


    public static void setAccessToken(String val) {
        getPrefs().edit().putString(ACCESS_TOKEN, val).apply();
    }

    public static String getVnid() {
        // Falls back to the literal "YOUR_VPN_ID" instead of "", so an emptiness check never
        // detects that nothing is saved. getVnPassword does the same with "YOUR_VPN_PASSWORD", and
        // setting either to null restores that literal.
        return getPrefs().getString(VNID, "YOUR_VPN_ID");
    }

    public static void setVnid(String val) {
        getPrefs().edit().putString(VNID, val).apply();
    }

    public static String getVnPassword() {
        return getPrefs().getString(VN_PASSWORD, "YOUR_VPN_PASSWORD");
    }

    public static void setVnPassword(String val) {
        getPrefs().edit().putString(VN_PASSWORD, val).apply();
    }

    public static boolean isAppOpenInterShow() {
        return getPrefs().getBoolean(APP_OPEN_INTER_SHOW, false);
    }

    public static void setAppOpenInterShow(boolean val) {
        getPrefs().edit().putBoolean(APP_OPEN_INTER_SHOW, val).apply();
    }

    public static boolean isNextScreen() {
        return getPrefs().getBoolean(NEXT_SCREEN, false);
    }

    public static void setNextScreen(boolean valBool) {
        getPrefs().edit().putBoolean(NEXT_SCREEN, valBool).apply();
    }

    public static boolean isLetsGoScreen() {
        return getPrefs().getBoolean(LETS_GO_SCREEN, false);
    }

    public static void setLetsGoScreen(boolean val) {
        getPrefs().edit().putBoolean(LETS_GO_SCREEN, val).apply();
    }

    public static boolean isComingSoon() {
        return getPrefs().getBoolean(COMING_SOON, false);
    }

    public static void setComingSoon(boolean val) {
        getPrefs().edit().putBoolean(COMING_SOON, val).apply();
    }

    public static String getVersionCode() {
        // Held as text and returned exactly as saved, or "" while unset. No parsing happens here,
        // so a caller comparing versions must convert it and handle the empty case.
        return getPrefs().getString(VERSION_CODE, "");
    }

    public static void setVersionCode(String val) {
        getPrefs().edit().putString(VERSION_CODE, val).apply();
    }

    public static int getAppOpenClick() {
        // The click counters for app open, ads and back start at 0 and offer no increment. A
        // caller adds one by reading the value and passing the sum to the setter. Such
        // read-then-write sequences must not run concurrently, as nothing here locks across the
        // read and the write.
        return getPrefs().getInt(APP_OPEN_CLICK, 0);
    }

    public static void setAppOpenClick(int val) {
        getPrefs().edit().putInt(APP_OPEN_CLICK, val).apply();
    }

    public static int getAdsClick() {
        return getPrefs().getInt(ADS_CLICK, 0);
    }

    public static void setAdsClick(int val) {
        getPrefs().edit().putInt(ADS_CLICK, val).apply();
    }

    public static int getBackClick() {
        return getPrefs().getInt(BACK_CLICK, 0);
    }

    public static void setBackClick(int val) {
        getPrefs().edit().putInt(BACK_CLICK, val).apply();
    }

    public static long getAuraUserId() {
        // This is the only long-valued key. It returns 0L while unset, so a stored id of 0 looks
        // the same as no id.
        return getPrefs().getLong(AURA_USER_ID, 0L);
    }

    public static void setAuraUserId(long val) {
        getPrefs().edit().putLong(AURA_USER_ID, val).apply();
    }

    public static String getBannerAdsShowFlag() {
        // Defaults to the non-empty text "banner", so unlike the string getters below it gives a
        // usable value before anything is saved.
        return getPrefs().getString(BANNER_ADS_SHOW_FLAG, "banner");
    }


    public static void setBannerAdsShowFlag(String val) {
        getPrefs().edit().putString(BANNER_ADS_SHOW_FLAG, val).apply();
    }

    public static String getLiveStatus() {
        // Like getCastingShow, getProShow and getUpdate, this keeps a string rather than a boolean
        // under a key that starts with "is". The text is returned as saved, or "" while unset, so
        // callers compare strings, not flags.
        return getPrefs().getString(IS_LIVE, "");
    }

    public static void setLiveStatus(String val) {
        getPrefs().edit().putString(IS_LIVE, val).apply();
    }

    public static String getAdmobInterstitialSplash() {
        // From here through getAdmobNativeBanner, and also for getAddOpenInterstitial and
        // getVpnAdsType, each string getter returns "" while unset, and each setter stores its
        // text without any check. An empty result therefore means nothing usable is saved.
        return getPrefs().getString(ADMOB_INTERSTITIAL_SPLASH, "");
    }

    public static void setAdmobInterstitialSplash(String val) {
        getPrefs().edit().putString(ADMOB_INTERSTITIAL_SPLASH, val).apply();
    }

    public static String getAdmobInterstitial() {
        return getPrefs().getString(ADMOB_INTERSTITIAL, "");
    }

    public static void setAdmobInterstitial(String val) {
        getPrefs().edit().putString(ADMOB_INTERSTITIAL, val).apply();
    }

    public static String getAdmobBanner() {
        return getPrefs().getString(ADMOB_BANNER, "");
    }

    public static void setAdmobBanner(String val) {
        getPrefs().edit().putString(ADMOB_BANNER, val).apply();
    }

    public static String getAdmobAdaptiveBanner() {
        return getPrefs().getString(ADMOB_ADAPTIVE_BANNER, "");
    }

    public static void setAdmobAdaptiveBanner(String val) {
        getPrefs().edit().putString(ADMOB_ADAPTIVE_BANNER, val).apply();
    }

    public static String getAdmobNative1() {
        return getPrefs().getString(ADMOB_NATIVE1, "");
    }

    public static void setAdmobNative1(String val) {
        getPrefs().edit().putString(ADMOB_NATIVE1, val).apply();
    }

    public static String getAdmobNativeTwo() {
        // The method name drops the trailing "1" of its key string "admob_native_two1". Only the
        // key string decides what is stored, so the method can be renamed but the key cannot
        // without losing saved values.
        return getPrefs().getString(ADMOB_NATIVE_TWO1, "");
    }

    public static void setAdmobNativeTwo(String val) {
        getPrefs().edit().putString(ADMOB_NATIVE_TWO1, val).apply();
    }

    public static String getAdmobNativeBanner() {
        return getPrefs().getString(ADMOB_NATIVE_BANNER, "");
    }

    public static void setAdmobNativeBanner(String val) {
        getPrefs().edit().putString(ADMOB_NATIVE_BANNER, val).apply();
    }


    public static boolean isAdsButtonBlink() {
        return getPrefs().getBoolean(ADS_BUTTON_BLINK, true);
    }

    public static void setAdsButtonBlink(boolean val) {
        getPrefs().edit().putBoolean(ADS_BUTTON_BLINK, val).apply();
    }


    public static String getAddOpenInterstitial() {
        return getPrefs().getString(ADD_OPEN_INTERSTITIAL, "");
    }

    public static void setAddOpenInterstitial(String val) {
        getPrefs().edit().putString(ADD_OPEN_INTERSTITIAL, val).apply();
    }


    public static String getVpnAdsType() {
        return getPrefs().getString(VPN_ADS_TYPE, "");
    }

    public static void setVpnAdsType(String val) {
        getPrefs().edit().putString(VPN_ADS_TYPE, val).apply();
    }


    public static Integer getOpenAdsArray() {
        // Returns Integer although getInt yields an int, so the value is auto-boxed: never null,
        // and 0 while unset. Comparing two such results with == compares objects, which is only
        // guaranteed to match for values from -128 to 127, so use equals or intValue(). The same
        // applies to the other Integer getters, including getNativeByPage and getThemeNumber.
        return getPrefs().getInt(OPEN_ADS_ARRAY_INT, 0);
    }

    public static void setOpenAdsArray(int sampleVal) {
        getPrefs().edit().putInt(OPEN_ADS_ARRAY_INT, sampleVal).apply();
    }


    public static Integer getNativeArray() {
        return getPrefs().getInt(NATIVE_ARRAY_INT, 0);
    }

    public static void setNativeArray(int sampleVal) {
        getPrefs().edit().putInt(NATIVE_ARRAY_INT, sampleVal).apply();
    }


    public static Integer getNativeBannerArray() {
        return getPrefs().getInt(NATIVE_BANNER_ARRAY_INT, 0);
    }

    public static void setNativeBannerArray(int sampleVal) {
        getPrefs().edit().putInt(NATIVE_BANNER_ARRAY_INT, sampleVal).apply();
    }


    public static Integer getAdaptiveBannerArray() {
        return getPrefs().getInt(ADAPTIVE_BANNER_ARRAY_INT, 0);
    }

    public static void setAdaptiveBannerArray(int sampleVal) {
        getPrefs().edit().putInt(ADAPTIVE_BANNER_ARRAY_INT, sampleVal).apply();
    }

    public static Integer getFullAdsArray() {
        return getPrefs().getInt(FULLADS_ARRAY_INT, 0);
    }

    public static void setFullAdsArray(int val) {
        getPrefs().edit().putInt(FULLADS_ARRAY_INT, val).apply();
    }


    public static Integer getNativeByPage() {
        return getPrefs().getInt(NATIVE_BY_PAGE, 0);
    }

    public static void setNativeByPage(int val) {
        getPrefs().edit().putInt(NATIVE_BY_PAGE, val).apply();
    }

    public static void setColor(int val) {
        // getColor returns 0 while unset, so a stored 0 cannot be told apart from never having
        // stored a value.
        getPrefs().edit().putInt(COLOR, val).apply();
    }

    public static int getColor() {
        return getPrefs().getInt(COLOR, 0);
    }

    public static void setCastingShow(String valString) {
        getPrefs().edit().putString(IS_CASTING_SHOW, valString).apply();
    }

    public static String getCastingShow() {
        return getPrefs().getString(IS_CASTING_SHOW, "");
    }

    public static void setVideoCallShow(String val) {
        getPrefs().edit().putString(VIDEOCALL_SHOW, val).apply();
    }

    public static String getVideoCallShow() {
        return getPrefs().getString(VIDEOCALL_SHOW, "");
    }

    public static void setProShow(String valString) {
        getPrefs().edit().putString(IS_PRO_SHOW, valString).apply();
    }

    public static String getProShow() {
        return getPrefs().getString(IS_PRO_SHOW, "");
    }

    public static void setUpdate(String valString) {
        getPrefs().edit().putString(IS_UPDATE, valString).apply();
    }

    public static String getUpdate() {
        return getPrefs().getString(IS_UPDATE, "");
    }

    public static void setGalleryShow(Boolean valBool) {
        // The Boolean parameter is unboxed for putBoolean, so passing null throws
        // NullPointerException before any edit is applied. setVideoPlayerShow behaves the same
        // way.
        getPrefs().edit().putBoolean(IS_GALLERY_SHOW, valBool).apply();
    }

    public static Boolean getGalleryShow() {
        // Boxes the primitive from getBoolean, so the result is never null, and it is false while
        // unset.
        return getPrefs().getBoolean(IS_GALLERY_SHOW, false);
    }

    public static void setVideoPlayerShow(Boolean valBool) {
        getPrefs().edit().putBoolean(IS_VIDEO_PLAYER_SHOW, valBool).apply();
    }

    public static Boolean getVideoPlayerShow() {
        return getPrefs().getBoolean(IS_VIDEO_PLAYER_SHOW, false);
    }

    public static String getVpnTimeDate() {
        return getPrefs().getString(VPN_TIME_DATE, "");
    }

    public static void setVpnTimeDate(String valString) {
        getPrefs().edit().putString(VPN_TIME_DATE, valString).apply();
    }

    public static String getSampleString() {
        // Like getClipHost, the fallback is a complete URL rather than "", so readers get a full
        // URL until setSampleString stores another value.
        return getPrefs().getString(SAMPLE_STRING, "http://203.0.113.10:1132/");
    }

    public static void setSampleString(String val) {
        getPrefs().edit().putString(SAMPLE_STRING, val).apply();
    }

    public static void setThemeNumber(int val) {
        getPrefs().edit().putInt(THEME_NUMBER, val).apply();
    }

    public static Integer getThemeNumber() {
        return getPrefs().getInt(THEME_NUMBER, 0);
    }

    public static String getNativeButtonColor() {
        // Both native button getters return the text exactly as saved, or "" while unset. Nothing
        // here parses it, so an empty or malformed string reaches whatever code converts it.
        return getPrefs().getString(NATIVE_BUTTON_COLOR, "");
    }

    public static void setNativeButtonColor(String val) {
        getPrefs().edit().putString(NATIVE_BUTTON_COLOR, val).apply();
    }

    public static String getNativeBtnTextColor() {
        return getPrefs().getString(NATIVE_BTN_TEXT_COLOR, "");
    }

    public static void setNativeBtnTextColor(String val) {
        getPrefs().edit().putString(NATIVE_BTN_TEXT_COLOR, val).apply();
    }

    public static boolean isVpnIpShow() {
        return getPrefs().getBoolean(VPN_IP_SHOW, true);
    }

    public static void setVpnIpShow(boolean val) {
        getPrefs().edit().putBoolean(VPN_IP_SHOW, val).apply();
    }

}
