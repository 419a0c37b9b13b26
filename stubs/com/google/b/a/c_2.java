/*
 * Gson's @SerializedName under the obfuscated name the code uses: a = the JSON name, b = alternate
 * names read too. Honoured by the Gson that com.google.b.f builds.
 */
package com.google.b.a;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c_2 {
    String a();

    String[] b() default {};
}
