/*
 * Contract for objects that expose one string key.
 */
package app.network;

public interface CacheKeyed {
	String key();
}
