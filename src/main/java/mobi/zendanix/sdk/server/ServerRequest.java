/*
 * Describes a form POST: host with optional port, path, and parameters kept in insertion order, so
 * the body lists them as added.
 */
package mobi.zendanix.sdk.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServerRequest {
	String host;
	String path;
	Map<String, String> params = new LinkedHashMap<String, String>();

	public ServerRequest(String host, String path) {
		this.host = host;
		this.path = path;
	}

	public ServerRequest addParam(String name, String value) {
		params.put(name, value);
		return this;
	}
}
