/*
 * Carries a date pattern for a field, empty when omitted and kept at runtime. YearInspect pairs it
 * with matching fastjson2 and JsonFormat patterns.
 */
package com.dorsara.wisemana.bean.target;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Pattern used when a date field is bound from a request form.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DateTimeFormat {
    String pattern() default "";
}
