// Stand-in for RxHttp (not served): a real HTTP form POST to ApiConfig.baseUrl + path, parsed by Gson.
package rxhttp.wrapper.param;

import com.elnodor.image.nten.entity.ApiConfig;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** A form request: its fields, then the answer parsed into a class. */
public final class RxHttpFormParam {

    private final String path;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RxHttpFormParam(String path) {
        this.path = path;
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /** The answer as an instance of type, fetched on an IO thread when subscribed. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(post(), type))
                .subscribeOn(Schedulers.io());
    }

    private String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        // The path is always appended to ApiConfig.baseUrl, even when it is already a full URL;
        // real RxHttp uses a full URL as it stands.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // A non-2xx status fails with a plain IOException here, while real RxHttp raises its
            // HttpStatusCodeException.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
                return new String(text.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
