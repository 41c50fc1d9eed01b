/*
 * Stand-in for the Flutter engine's PluginRegistry (the engine is a host that is not served).
 */
package io.flutter.plugin.common;

public interface PluginRegistry {
}
