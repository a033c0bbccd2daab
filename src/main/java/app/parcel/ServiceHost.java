package app.parcel;

/**
 * The service that hosts the VPN; finished tasks are handed back to it.
 */
public interface ServiceHost {
}
