/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package com.anchorfree.sdk;

/**
 * The notification shown while the VPN is on.
 */
public class NotificationConfig {
    private final String title;
    private final String channelId;

    private NotificationConfig(Builder builder) {
        this.title = builder.title;
        this.channelId = builder.channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String channelId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
