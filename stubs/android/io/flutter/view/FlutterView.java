/*
 * Stand-in for the Flutter engine's FlutterView (the engine is a host that is not served): an empty
 * view with no Dart side running. It keeps the native handlers of the channels, lets a caller play
 * the Dart side's calls (callFromDart) and keeps the calls the native side makes to the Dart side.
 */
package io.flutter.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterView extends FrameLayout implements BinaryMessenger {

    /** A reply from the native side, which may come later than the call. */
    public static class Reply implements MethodChannel.Result {
        public boolean answered, implemented = true;
        public Object value;
        public String errorCode;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            this.errorCode = errorCode;
        }

        @Override
        public void notImplemented() {
            answered = true;
            implemented = false;
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** The calls the native side made to the Dart side, in order. */
    public final List<MethodCall> callsToDart = new ArrayList<>();

    public FlutterView(Context context) {
        super(context);
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, MethodCall call) {
        callsToDart.add(call);
    }

    /** The Dart side calls the method on the channel. */
    public Reply callFromDart(String channel, String method, Map<String, Object> arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) reply.notImplemented();
        else handler.onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }
}
