/*
 * Marker annotation with no attributes, kept at runtime so reflection can find it on classes or
 * methods.
 */
package cn.com.pc.cloud.blood.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ResponseFormat {
}
