/*
 * Method-level annotation kept at runtime that carries two limit settings: count, which defaults
 * to Integer.MAX_VALUE, and time, which defaults to sixty thousand (written 60_000).
 */
package com.dalrezo.annotion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;

@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD})
@Documented
@Order(Ordered.HIGHEST_PRECEDENCE)
public @interface RequestLimit {

	public int count() default Integer.MAX_VALUE;
	public long time() default 60_000;
	
}
