/*
 * Compile-only stand-in for an internal byte-string class bundled in the JPush push SDK (com.a.b.a.c),
 * used by src/main/java/cn/jpush/b/a/b/q.java and r.java. Nothing in the app uses it.
 */
package com.a.b.a;

import java.nio.charset.StandardCharsets;

public final class c {

    private final byte[] bytes;

    private c(byte[] bytes) {
        this.bytes = bytes;
    }

    public static c a(String text) {
        return new c(text.getBytes(StandardCharsets.UTF_8));
    }
}
