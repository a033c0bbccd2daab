/*
 * Stand-in for Firebase Cloud Messaging, which is not served here. There is no push server:
 * messages reach the service only when something hands them in.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final Notification notification;
    private final Map<String, String> data;

    /**
     * A message with neither title nor body is a data-only message: it has no notification.
     */
    public RemoteMessage(String title, String body, Map<String, String> data) {
        this.notification = title == null && body == null ? null : new Notification(title, body);
        this.data = Collections.unmodifiableMap(data);
    }

    /**
     * The notification payload, or null.
     */
    public Notification D1() {
        return notification;
    }

    /**
     * The data payload.
     */
    public Map<String, String> Z0() {
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /**
         * The title.
         */
        public String w() {
            return title;
        }

        /**
         * The body.
         */
        public String a() {
            return body;
        }
    }
}
