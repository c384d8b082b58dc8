// Stand-in for the Flutter engine's method channel: it keeps each call, in order, with its channel
// name, so that a run can see what the Dart side would receive.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.List;

public final class MethodChannel {
    public static final List<String> calls = new ArrayList<>();

    public final String name;

    public MethodChannel(String name) {
        this.name = name;
    }

    public final void invokeMethod(String method, Object arguments, Result callback) {
        calls.add(name + " " + method + " " + arguments);
    }

    public interface Result {
    }
}
