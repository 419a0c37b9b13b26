/*
 * OkHttp 3's RequestBody under the obfuscated name the code uses: ab.create(v, String) builds a
 * real RequestBody (an ab is one), so it goes wherever a RequestBody does.
 */
package okhttp3;

import java.io.IOException;

import okio.BufferedSink;

public abstract class ab extends RequestBody {
    public static ab create(v contentType, String content) {
        RequestBody body = RequestBody.create(contentType == null ? null : contentType.type, content);
        return new ab() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
    }
}
