/*
 * OkHttp 3's MediaType under the obfuscated name the code uses: v.b(String) parses; ab.create takes it.
 * Wraps a real okhttp3.MediaType (final, so it can't be extended).
 */
package okhttp3;

public final class v {
    final MediaType type;

    private v(MediaType type) {
        this.type = type;
    }

    /** parse(String) */
    public static v b(String string) {
        MediaType type = MediaType.parse(string);
        return type == null ? null : new v(type);
    }
}
