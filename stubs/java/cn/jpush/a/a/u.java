/*
 * Compile-only stand-in for an internal message class of the JPush push SDK (cn.jpush.a.a.u), used by
 * src/main/java/cn/jpush/b/a/b/q.java. Nothing in the app uses it.
 */
package cn.jpush.a.a;

import com.a.b.a.c;

public final class u {

    final long a;
    final c b;
    final c c;

    u(long a, c b, c c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static v j() {
        return new v();
    }
}
