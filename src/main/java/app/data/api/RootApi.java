package app.data.api;

public interface RootApi {

    /**
     * Requests the path "/" and reads the reply as a String.
     */
    @w.h0.f_2("/")
    w.d<String> getRoot();
}
