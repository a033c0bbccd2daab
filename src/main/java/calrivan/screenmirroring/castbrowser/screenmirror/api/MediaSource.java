/*
 * The response model of getServerConfig. Gson fills its fields by name from the JSON answer. The
 * top level holds the listeners list, the privacy-policy HTML, a date stamp and vpnOwned.
 * serverData holds ad unit ids, feature flags, click intervals, update data and VPN settings.
 * Private fields are read through getters and the rest are public; there are no setters. A key
 * missing from the JSON leaves its field at null, 0 or false.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.api;

import java.util.List;

/**
 * The config server's answer for this app: ad ids, feature flags, links and VPN settings.
 */
public class MediaSource {
    /**
     * Null when the answer has no serverData key, so a caller of getServerData must check it.
     */
    private ServerData serverData;
    public List<MediaSourceItem> listeners;
    public String privacyPolicyHtml;
    public String dateStamp;
    public boolean vpnOwned;

    public ServerData getServerData() {
        return serverData;
    }

    /**
     * An entry of the server's list; the app keeps the list without reading its entries.
     */
    public static class MediaSourceItem {
    }

    public static class ServerData {
        /**
         * Each list getter returns the field itself, so a caller that changes the list changes
         * this object's data.
         */
        private List<String> serverList;
        private List<String> nativeAdIds;
        private List<String> rewardAdIds;
        private List<String> interstitialAdIds;
        private List<String> appOpenAdIds;
        private int nativeByPage;
        private String qurekaShowAds;
        private String videoCallShow;
        private String proShow;
        private String castingShow;
        private String nativeButtonColor;
        private String nativeBtnTextColor;
        /**
         * Both are primitive ints, so a missing key leaves 0 rather than null.
         */
        private int backClick;
        private int adsClick;
        private String qurekaLink;
        private String update;
        private String versionCode;
        private String privacyPolicy;
        private String liveStatus;
        private String vpnAdsType;
        private String minVersion;
        /**
         * This field is boxed, so a missing key leaves null, and unboxing it to an int throws
         * NullPointerException.
         */
        private Integer updateType;
        private String downloadLink;
        public String bannerAdsShowFlag;
        /**
         * The Boolean objects are null when their key is missing, while the primitive booleans
         * below default to false.
         */
        public Boolean videoPlayerShow;
        public Boolean galleryShow;
        public String vnid;
        public String vnPassword;
        public int appOpenClick;
        public boolean appOpenInterShow;
        public boolean comingSoon;
        public boolean qurekaHeaderShow;
        public boolean letsGoScreen;
        public boolean nextScreen;
        public boolean resetCounters;
        public boolean randomServer;
        public String serverShort;
        public String serverName;
        public String serverImage;
        public boolean vpnIpShow;
        public boolean adsButtonBlink;
        public boolean comingSoonEnabled;

        public List<String> getServerList() {
            return serverList;
        }

        public List<String> getNativeAdIds() {
            return nativeAdIds;
        }

        public List<String> getRewardAdIds() {
            return rewardAdIds;
        }

        public List<String> getInterstitialAdIds() {
            return interstitialAdIds;
        }

        public List<String> getAppOpenAdIds() {
            return appOpenAdIds;
        }

        public int getNativeByPage() {
            return nativeByPage;
        }

        public String getQurekaShowAds() {
            return qurekaShowAds;
        }

        public String getVideoCallShow() {
            return videoCallShow;
        }

        public String getProShow() {
            return proShow;
        }

        public String getCastingShow() {
            return castingShow;
        }

        public String getNativeButtonColor() {
            return nativeButtonColor;
        }

        public String getNativeBtnTextColor() {
            return nativeBtnTextColor;
        }

        public int getBackClick() {
            return backClick;
        }

        public int getAdsClick() {
            return adsClick;
        }

        public String getQurekaLink() {
            return qurekaLink;
        }

        public String getUpdate() {
            return update;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getVpnAdsType() {
            return vpnAdsType;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public Integer getUpdateType() {
            return updateType;
        }

        public String getDownloadLink() {
            return downloadLink;
        }
    }
}
