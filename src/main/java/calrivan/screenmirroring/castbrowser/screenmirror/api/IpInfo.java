/*
 * Holds the region, country and city of the device's public IP. It has no setters or constructor,
 * so its fields stay null unless reflection, such as Gson deserialization, sets them.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.api;

/**
 * Where the device's public IP address is.
 */
public class IpInfo {
    private String region;
    private String country;
    private String city;

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }
}
