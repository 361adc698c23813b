package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor chosen by kind. Kind 0 belongs to a LocalSocketRouter: a call made to
 * http://127.0.0.1:<local port> is sent over HTTPS straight to the route's remote end (its SNI
 * name and remote port), keeping path and query. A released router refuses the call.
 */
public final class LocalInterceptor implements Interceptor {
    public final Object target;
    public final int kind;

    public LocalInterceptor(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.kind) {
            case 0: {
                LocalSocketRouter router = (LocalSocketRouter) this.target;
                if (router.released) {
                    throw new IOException("route closed");
                }
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme("https")
                        .host(router.config.sni)
                        .port(router.config.addr.getPort())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
