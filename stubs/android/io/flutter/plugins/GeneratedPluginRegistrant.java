/*
 * Stand-in for the Flutter tool's GeneratedPluginRegistrant (the engine is a host that is not
 * served): the app uses no Flutter plugins, so there is nothing to register.
 */
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
    }
}
