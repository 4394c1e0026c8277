// Stand-in for RxHttp (not served): a real HTTP form POST to ApiConfig.baseUrl + path, parsed by Gson.
package rxhttp.wrapper.param;

public final class RxHttp {

    /** A form POST to ApiConfig.baseUrl + path. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }
}
