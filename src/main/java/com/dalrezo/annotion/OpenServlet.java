/*
 * Method-level annotation kept at runtime so it can be read by reflection; it carries one boolean,
 * open, which is true unless set otherwise, and has highest @Order precedence.
 */
package com.dalrezo.annotion;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Order(Ordered.HIGHEST_PRECEDENCE)
public @interface OpenServlet {

	boolean open() default true;
	
}
