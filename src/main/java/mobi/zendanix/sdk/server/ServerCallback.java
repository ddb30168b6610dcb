/*
 * Receives a request's outcome; AsyncClient calls it on the main thread.
 */
package mobi.zendanix.sdk.server;

public interface ServerCallback {
	void onSuccess(Object response);

	void onFailure();
}
