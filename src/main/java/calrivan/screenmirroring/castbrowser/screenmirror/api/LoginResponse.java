package calrivan.screenmirroring.castbrowser.screenmirror.api;

/**
 * The partner API's answer to a login.
 */
public class LoginResponse {
    /**
     * Gson fills these by field name; absent keys stay null.
     */
    public String status;
    public String accessToken;
}
