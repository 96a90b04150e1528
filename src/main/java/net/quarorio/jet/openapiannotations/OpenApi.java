/*
 * Annotation kept at run time so reflection can read its single string value.
 */
package net.quarorio.jet.openapiannotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OpenApi {

    String value();

}
