package calrivan.screenmirroring.castbrowser.screenmirror.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The IP lookup, the partner login and the config server, each used with its own base URL.
 */
public interface ApiService {

    /**
     * "." resolves to the base URL itself.
     */
    @GET(".")
    Call<IpInfo> getIpInfo();

    @POST
    Call<LoginResponse> login(@Url String url);

    /**
     * Retrofit leaves null query values out of the URL.
     */
    @GET("config")
    Call<MediaSource> getServerConfig(@Query("package") String packageName, @Query("country") String country,
                                      @Query("state") String state, @Query("city") String city);
}
