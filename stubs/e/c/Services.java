/*
 * Small working replacement of Retrofit's service creation for the code's interfaces, which carry
 * Retrofit's annotations under their obfuscated names (e.c.*, read here) and return the obfuscated
 * Observable b.a.f_2. create(baseUrl, client, service) is the one entry: interfaces with the real
 * retrofit2.http annotations go through real Retrofit (Gson converter,
 * F2CallAdapterFactory); the others get a proxy that builds each call's OkHttp request from the
 * annotations (path, @x url, @t query, @j headers, @c_2 form fields, @q parts, @a_2 body), runs it
 * on subscription and parses the answer with a Gson. Non-2xx answers fail with e.a.a.d_2, parse
 * failures with Gson's JsonParseException, as with Retrofit.
 */
package e.c;

import b.a.f_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import e.a.a.F2CallAdapterFactory;
import e.a.a.d_2;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Services {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private Services() {
    }

    public static <T> T create(String baseUrl, OkHttpClient client, Class<T> service) {
        HttpUrl base = HttpUrl.get(baseUrl);
        if (!obfuscated(service)) {
            return new Retrofit.Builder().baseUrl(base).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(F2CallAdapterFactory.create())
                    .build().create(service);
        }
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + "@"
                                        + Integer.toHexString(System.identityHashCode(proxy));
                        }
                    }
                    return call(base, client, method, args == null ? new Object[0] : args);
                }));
    }

    private static boolean obfuscated(Class<?> service) {
        for (Method method : service.getMethods()) {
            if (method.isAnnotationPresent(f.class) || method.isAnnotationPresent(o.class)) {
                return true;
            }
        }
        return false;
    }

    private static f_2<Object> call(HttpUrl base, OkHttpClient client, Method method, Object[] args) {
        if (method.getReturnType() != f_2.class || !(method.getGenericReturnType() instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Service methods must return f_2<T>: " + method);
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new f_2<>(Observable.create(emitter -> {
            try {
                Call call = client.newCall(request(base, method, args));
                boolean[] answered = {false};
                // As with Retrofit, the call is cancelled only while it waits for its answer: a
                // streamed body stays readable after the subscriber is done.
                emitter.setCancellable(() -> {
                    if (!answered[0]) {
                        call.cancel();
                    }
                });
                Response response = call.execute();
                answered[0] = true;
                Object value = parse(response, type, method.isAnnotationPresent(w.class));
                if (!emitter.isDisposed()) {
                    emitter.onNext(value);
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                emitter.tryOnError(e);
            }
        }));
    }

    private static Request request(HttpUrl base, Method method, Object[] args) {
        String httpMethod;
        String relative;
        if (method.isAnnotationPresent(f.class)) {
            httpMethod = "GET";
            relative = method.getAnnotation(f.class).a();
        } else if (method.isAnnotationPresent(o.class)) {
            httpMethod = "POST";
            relative = method.getAnnotation(o.class).a();
        } else {
            throw new IllegalArgumentException("HTTP method annotation is required (e.g., @f, @o): " + method);
        }
        Request.Builder request = new Request.Builder();
        FormBody.Builder form = method.isAnnotationPresent(e_2.class) ? new FormBody.Builder() : null;
        MultipartBody.Builder multipart = method.isAnnotationPresent(l.class)
                ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        RequestBody body = null;
        List<String[]> query = new ArrayList<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof x) {
                    relative = String.valueOf(arg);
                } else if (annotation instanceof t) {
                    if (arg != null) {
                        query.add(new String[]{((t) annotation).a(), String.valueOf(arg)});
                    }
                } else if (annotation instanceof j) {
                    for (Map.Entry<?, ?> header : ((Map<?, ?>) arg).entrySet()) {
                        if (header.getValue() == null) {
                            throw new IllegalArgumentException("Header map contained null value for key '"
                                    + header.getKey() + "'.");
                        }
                        request.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                    }
                } else if (annotation instanceof c_2) {
                    if (arg != null) {
                        form.add(((c_2) annotation).a(), String.valueOf(arg));
                    }
                } else if (annotation instanceof q) {
                    if (arg instanceof MultipartBody.Part) {
                        multipart.addPart((MultipartBody.Part) arg);
                    } else if (arg != null) {
                        String name = ((q) annotation).a();
                        multipart.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + name + "\""),
                                (RequestBody) arg);
                    }
                } else if (annotation instanceof a_2) {
                    body = arg instanceof RequestBody ? (RequestBody) arg
                            : RequestBody.create(JSON, new Gson().toJson(arg));
                }
            }
        }
        HttpUrl resolved = base.resolve(relative);
        if (resolved == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + base + ", Relative: " + relative);
        }
        HttpUrl.Builder url = resolved.newBuilder();
        for (String[] pair : query) {
            url.addQueryParameter(pair[0], pair[1]);
        }
        if (form != null) {
            body = form.build();
        } else if (multipart != null) {
            body = multipart.build();
        } else if (body == null && httpMethod.equals("POST")) {
            body = RequestBody.create(null, new byte[0]);
        }
        return request.url(url.build()).method(httpMethod, body).build();
    }

    private static Object parse(Response response, Type type, boolean streaming) throws Exception {
        ResponseBody raw = response.body();
        if (!response.isSuccessful()) {
            ResponseBody error;
            try {
                error = ResponseBody.create(raw.contentType(), raw.bytes());
            } finally {
                raw.close();
            }
            throw new d_2(retrofit2.Response.error(error, response.newBuilder().body(null).build()));
        }
        if (response.code() == 204 || response.code() == 205) {
            raw.close();
            throw new NullPointerException("Response body of " + response.request().url() + " is empty");
        }
        if (type == ResponseBody.class) {
            if (streaming) {
                return raw;
            }
            try {
                return ResponseBody.create(raw.contentType(), raw.bytes());
            } finally {
                raw.close();
            }
        }
        Gson gson = new Gson();
        try (JsonReader reader = gson.newJsonReader(raw.charStream())) {
            Object value = gson.getAdapter(TypeToken.get(type)).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return value;
        }
    }
}
