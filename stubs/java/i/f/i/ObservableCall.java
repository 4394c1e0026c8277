// Stand-in for RxHttp (not served): a real HTTP form POST to ApiConfig.baseUrl + path, parsed by Gson.
package i.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import io.reactivex.Observable;

/** A request's answer, to be bound to a lifecycle before it is subscribed. */
public final class ObservableCall<T> {

    private final Observable<T> upstream;

    ObservableCall(Observable<T> upstream) {
        this.upstream = upstream;
    }

    public f_2<T> g(h_2 lifecycle) {
        return new f_2<>(upstream, lifecycle.owner);
    }
}
