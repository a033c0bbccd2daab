/*
 * Stand-in for Firebase Cloud Messaging, which is not served here. There is no push server:
 * messages reach the service only when something hands them in.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Subscribes to a topic; the task is complete at once.
     */
    public Task<Void> s(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
