/*
 * Compile-only stand-in for an internal class of the JPush push SDK (cn.jpush.b.a.b.k, the base of the
 * request builders q and r under src/main/java/cn/jpush/b/a/b). Nothing in the app uses it.
 */
package cn.jpush.b.a.b;

public abstract class k {

    k() {
    }

    abstract j a(long sequence, String deviceId);
}
