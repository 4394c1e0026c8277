// Stand-in for RxHttp (not served): a real HTTP form POST to ApiConfig.baseUrl + path, parsed by Gson.
package i.f.i;

public final class o {

    /** A form POST to ApiConfig.baseUrl + path. */
    public static q n(String path) {
        return new q(path);
    }
}
