/*
 * Compile-only stand-in for an internal class of the JPush push SDK (cn.jpush.b.a.b.j, the request
 * that q and r under src/main/java/cn/jpush/b/a/b build). Nothing in the app uses it.
 */
package cn.jpush.b.a.b;

public class j {

    final int command;
    final int version;
    final long sequence;
    final String deviceId;
    final Object body;

    public j(int command, int version, long sequence, String deviceId, Object body) {
        this.command = command;
        this.version = version;
        this.sequence = sequence;
        this.deviceId = deviceId;
        this.body = body;
    }
}
