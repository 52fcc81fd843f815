/*
 * Method-level annotation kept at runtime so reflection can read it, carrying three string
 * attributes: supman (default "0"), role and code (both default empty).
 */
package com.dalrezo.security.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RoleAuth {

    String supman() default "0";

    String role() default "";     //角色代码

    String code() default "";
}
