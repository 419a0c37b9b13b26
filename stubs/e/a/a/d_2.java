/*
 * Retrofit's RxJava 2 HttpException under the obfuscated name the code tests for (ErrorHandler):
 * a() is code(). Non-2xx answers reach subscribers as this type (F2CallAdapterFactory).
 */
package e.a.a;

import retrofit2.HttpException;
import retrofit2.Response;

public class d_2 extends HttpException {
    public d_2(Response<?> response) {
        super(response);
    }

    /** code() */
    public int a() {
        return code();
    }
}
