/*
 * Compile-only stand-in for an internal message builder of the JPush push SDK (cn.jpush.a.a.v), used by
 * src/main/java/cn/jpush/b/a/b/q.java. Nothing in the app uses it.
 */
package cn.jpush.a.a;

import com.a.b.a.c;

public final class v {

    private long a;
    private c b;
    private c c;

    public v a(long value) {
        this.a = value;
        return this;
    }

    public v a(c value) {
        this.b = value;
        return this;
    }

    public v b(c value) {
        this.c = value;
        return this;
    }

    public u a() {
        return new u(a, b, c);
    }
}
