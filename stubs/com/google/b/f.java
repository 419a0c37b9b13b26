/*
 * Gson under the obfuscated name the code uses: a(Object) toJson, a(String, Class|Type) fromJson.
 * Wraps a real Gson that honours the obfuscated @SerializedName com.google.b.a.c_2 (its name and its
 * alternates) besides the real one; parse failures come as com.google.b.p. gson() gives that Gson
 * to the Retrofit set-up in e.c.Services.
 */
package com.google.b;

import com.google.b.a.c_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class f {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                c_2 name = field.getAnnotation(c_2.class);
                return name != null ? name.a() : field.getName();
            })
            .registerTypeAdapterFactory(new Alternates())
            .create();

    public static Gson gson() {
        return GSON;
    }

    /** toJson */
    public String a(Object src) {
        return GSON.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            throw new p(e.getMessage(), e);
        }
    }

    /** fromJson */
    public <T> T a(String json, Type typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            throw new p(e.getMessage(), e);
        }
    }

    /** Reads c_2's alternate names: the first one present stands in for an absent main name. */
    private static final class Alternates implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            List<c_2> names = new ArrayList<>();
            for (Class<?> c = type.getRawType(); c != null && c != Object.class; c = c.getSuperclass()) {
                String className = c.getName();
                if (c.isInterface() || c.isArray() || c.isPrimitive()
                        || className.startsWith("java") || className.startsWith("android")) {
                    return null;
                }
                for (Field field : c.getDeclaredFields()) {
                    c_2 name = field.getAnnotation(c_2.class);
                    if (name != null && name.b().length > 0) {
                        names.add(name);
                    }
                }
            }
            if (names.isEmpty()) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement element = tree.read(in);
                    if (element != null && element.isJsonObject()) {
                        JsonObject object = element.getAsJsonObject();
                        for (c_2 name : names) {
                            for (String alternate : name.b()) {
                                if (!object.has(name.a()) && object.has(alternate)) {
                                    object.add(name.a(), object.get(alternate));
                                }
                            }
                        }
                    }
                    return delegate.fromJsonTree(element);
                }
            };
        }
    }
}
