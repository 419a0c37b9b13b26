/*
 * greenrobot EventBus's @Subscribe under the obfuscated name the code uses: a = the ThreadMode.
 * Read by the EventBus shadow beside it.
 */
package org.greenrobot.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface j {
    ThreadMode a() default ThreadMode.POSTING;
}
