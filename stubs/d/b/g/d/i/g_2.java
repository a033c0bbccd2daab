/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package d.b.g.d.i;

/**
 * A user logged in to the VPN backend.
 */
public class g_2 {
    private final Subscriber subscriber;

    public g_2(long subscriberId) {
        this.subscriber = new Subscriber(subscriberId);
    }

    public Subscriber b() {
        return subscriber;
    }

    @Override
    public String toString() {
        return "User{subscriber=" + subscriber.id + "}";
    }

    public static class Subscriber {
        private final long id;

        Subscriber(long id) {
            this.id = id;
        }

        /**
         * The subscriber's id.
         */
        public long i() {
            return id;
        }
    }
}
