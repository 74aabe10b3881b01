/*
 * Compile-only stand-in for an internal message class of the JPush push SDK (cn.jpush.a.a.j), used by
 * src/main/java/cn/jpush/b/a/b/r.java. Nothing in the app uses it.
 */
package cn.jpush.a.a;

import com.a.b.a.c;

public final class j {

    final long a;
    final c b;
    final c c;

    j(long a, c b, c c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static k j() {
        return new k();
    }
}
