/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    private final boolean idfaEnabled;

    private UnifiedSDKConfig(boolean idfaEnabled) {
        this.idfaEnabled = idfaEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean idfaEnabled;

        /**
         * Whether the advertising id may be used.
         */
        public Builder b(boolean idfaEnabled) {
            this.idfaEnabled = idfaEnabled;
            return this;
        }

        /**
         * Builds the config.
         */
        public UnifiedSDKConfig a() {
            return new UnifiedSDKConfig(idfaEnabled);
        }
    }
}
