/*
 * Stand-in for the Flutter engine's BinaryMessenger (the engine is a host that is not served): what
 * a method channel talks through.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void invokeMethod(String channel, MethodCall call);
}
