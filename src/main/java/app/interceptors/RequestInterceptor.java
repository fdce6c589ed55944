/*
 * Rewrites every outgoing request to carry Cache-Control public with max-age 60 before passing it
 * down the chain.
 */
package app.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Cache interceptor of the weather client: each request may be answered from the client's HTTP
 * cache when the cached answer is at most a minute old.
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header replaces any Cache-Control already present, so a no-cache request also goes out
        // as max-age=60.
        Request request = chain.request().newBuilder()
                .header("Cache-Control", "public, max-age=60")
                .build();
        return chain.proceed(request);
    }
}
