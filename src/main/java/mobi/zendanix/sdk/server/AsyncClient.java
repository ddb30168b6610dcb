/*
 * Runs a SyncClient request on a new background thread, then posts the result to the callback on
 * the main looper, so callers never block.
 */
package mobi.zendanix.sdk.server;

import android.os.Handler;
import android.os.Looper;

public class AsyncClient {
	public static void makeRequest(ServerRequest request) {
		// Without a callback the request still runs and its answer is dropped.
		makeRequest(request, null);
	}

	public static void makeRequest(final ServerRequest request, final ServerCallback callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final Object response = SyncClient.makeRequest(request);
				if (callback != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							// A null result is the only failure signal SyncClient gives.
							if (response != null) {
								callback.onSuccess(response);
							} else {
								callback.onFailure();
							}
						}
					});
				}
			}
		}.start();
	}
}
