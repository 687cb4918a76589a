// Stand-in for the baoyz Fastorm library (not served): marks a Model class stored in its own table.
package com.baoyz.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    /** Table name; empty means the class's simple name. */
    String name() default "";
}
