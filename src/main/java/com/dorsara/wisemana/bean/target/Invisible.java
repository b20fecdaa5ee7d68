/*
 * Declares a field annotation without members, kept at runtime so reflection can find it.
 */
package com.dorsara.wisemana.bean.target;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Invisible {
}
