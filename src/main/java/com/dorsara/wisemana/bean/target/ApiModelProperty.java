/*
 * Tags a field with a label, empty when omitted and readable at runtime. The beans here use it to
 * give each field a Chinese name.
 */
package com.dorsara.wisemana.bean.target;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Label of a bean field, kept at runtime for reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ApiModelProperty {
    String value() default "";
}
