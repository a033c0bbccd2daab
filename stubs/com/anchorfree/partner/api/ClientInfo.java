/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package com.anchorfree.partner.api;

/**
 * Which backend the SDK talks to and with which carrier id.
 */
public class ClientInfo {
    private final String baseUrl;
    private final String carrierId;

    private ClientInfo(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.carrierId = builder.carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCarrierId() {
        return carrierId;
    }

    public static class Builder {
        private String baseUrl = "";
        private String carrierId = "";

        /**
         * The backend's base URL.
         */
        public Builder e(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * The carrier id.
         */
        public Builder g(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        /**
         * Builds the client info.
         */
        public ClientInfo f() {
            return new ClientInfo(this);
        }
    }
}
