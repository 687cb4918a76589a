// Stand-in for the baoyz Fastorm library (not served): names the column a Model field is stored in.
package com.baoyz.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** Column name; empty means "wk_" + the field name. */
    String name() default "";
}
