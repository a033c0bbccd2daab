package app.vpn.sdk.callbacks;

public final class VpnConsumers {

    /**
     * One shared instance is returned for every type.
     */
    private static final VpnConsumer<Object> EMPTY = value -> {
    };

    private VpnConsumers() {
    }

    /**
     * A consumer that ignores what it is given.
     */
    @SuppressWarnings("unchecked")
    public static <T> VpnConsumer<T> empty() {
        // The unchecked cast holds because the shared instance never touches its argument.
        return (VpnConsumer<T>) EMPTY;
    }
}
