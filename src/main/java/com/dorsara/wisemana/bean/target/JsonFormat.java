/*
 * Carries a pattern and a time zone for a field, both empty when omitted and readable at runtime.
 * YearInspect fills them with a date pattern and GMT+8.
 */
package com.dorsara.wisemana.bean.target;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Pattern and time zone used when a date field is written as JSON.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JsonFormat {
    String pattern() default "";

    String timezone() default "";
}
