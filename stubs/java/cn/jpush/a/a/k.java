/*
 * Compile-only stand-in for an internal message builder of the JPush push SDK (cn.jpush.a.a.k), used by
 * src/main/java/cn/jpush/b/a/b/r.java. Nothing in the app uses it.
 */
package cn.jpush.a.a;

import com.a.b.a.c;

public final class k {

    private long a;
    private c b;
    private c c;

    public k a(long value) {
        this.a = value;
        return this;
    }

    public k a(c value) {
        this.b = value;
        return this;
    }

    public k b(c value) {
        this.c = value;
        return this;
    }

    public j a() {
        return new j(a, b, c);
    }
}
