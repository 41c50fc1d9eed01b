/*
 * Proxy selector singleton that answers every URI with one configurable proxy, direct by default,
 * and logs the address of each failed connection.
 */
package app.network;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class DefaultProxySelector extends ProxySelector {
	
	public static volatile DefaultProxySelector instance;
	
	public static DefaultProxySelector getDefault() {
		if (instance == null) {
			synchronized (DefaultProxySelector.class) {
				if (instance == null) {
					instance = new DefaultProxySelector();
				}
			}
		}
		return instance;
	}
	
	/**
	 * select returns whatever this field holds when it is called, so a change here applies to
	 * every later lookup.
	 */
	public Proxy proxy = Proxy.NO_PROXY;
	
	@Override
	public void connectFailed(URI uri, SocketAddress address, IOException failure) {
	    LogUtils.a(new Object[]{address});
	}
	
	@Override
	public List<Proxy> select(URI uri) {
		return Collections.singletonList(proxy);
	}
}
