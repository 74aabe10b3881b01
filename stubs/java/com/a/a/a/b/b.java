/*
 * Compile-only stand-in for an internal field annotation bundled in the JPush push SDK (com.a.a.a.b.b),
 * used on the fields of src/main/java/cn/jpush/b/a/b/q.java and r.java. Nothing in the app uses it.
 */
package com.a.a.a.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
}
