/*
 * Retrofit interface with one GET on the server root that returns the reply as a String.
 */
package app.data.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RootApi {

    /**
     * The leading slash makes the path resolve against the host root rather than under the base
     * URL's path.
     */
    @GET("/")
    Call<String> getRoot();
}
