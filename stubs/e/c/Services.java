/*
 * Service creation for the code's Retrofit interfaces (retrofit2.http annotations, returning the
 * obfuscated Observable b.a.f_2). create(baseUrl, client, service) is the one entry: it hands on to
 * real Retrofit with the Gson converter and F2CallAdapterFactory, which fails non-2xx answers with
 * e.a.a.d_2.
 */
package e.c;

import e.a.a.F2CallAdapterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Services {
    private Services() {
    }

    public static <T> T create(String baseUrl, OkHttpClient client, Class<T> service) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(F2CallAdapterFactory.create())
                .build().create(service);
    }
}
