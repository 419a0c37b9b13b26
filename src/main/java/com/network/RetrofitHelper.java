package com.network;

import com.network.error.ProgressSubscriber;

import java.util.concurrent.TimeUnit;

import b.a.f_2;
import e.c.Services;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the HTTP client and the services of the api classes, and runs their calls: subscribed on
 * io, observed on the main thread, results and failures handed to a ProgressSubscriber.
 * The system property "ynfl.backend" (a base URL) points every request at another server, keeping
 * its path; without it requests go to the hosts the code names.
 */
public class RetrofitHelper {
    public static final String BACKEND = "ynfl.backend";
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                    .build();
        }
        return client;
    }

    private static Request redirect(Request request) {
        String backend = System.getProperty(BACKEND);
        if (backend == null || backend.isEmpty()) {
            return request;
        }
        HttpUrl to = HttpUrl.get(backend);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return request.newBuilder().url(url).build();
    }

    public static <S> S createService(String url, Class<S> service) {
        return Services.create(url, client(), service);
    }

    public static <T> void request(f_2<T> observable, ProgressSubscriber<T> subscriber) {
        observable.b(b.a.i.a_2.b()).a(b.a.a.b.a_2.a()).subscribe(subscriber);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** What ServiceFactory builds its services with: baseUrl(url).build().create(service). */
    public static class Builder {
        private String baseUrl;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder build() {
            return this;
        }

        public <S> S create(Class<S> service) {
            return createService(baseUrl, service);
        }
    }
}
