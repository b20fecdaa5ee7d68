/*
 * Tags a type with a label, empty when omitted. Only type declarations accept it, and runtime
 * retention keeps it readable through reflection.
 */
package com.dorsara.wisemana.bean.target;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Label of a bean type, kept at runtime for reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ApiModel {
    String value() default "";
}
