/*
 * Runs requests through the SDK against a local HTTP server from SdkServer, which echoes posted
 * form fields back as JSON, to check encoding, the callback path and failure. The test itself is
 * the ServerCallback, recording the response, the failure and whether onSuccess ran on the main
 * looper.
 */
package mobi.zendanix.sdk.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import mobi.zendanix.sdk.ZendaNixSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ServerTest implements ServerCallback {
	private ZendaNixSDK sdk = ZendaNixSDK.getInstance(null);
	private HttpServer server;
	private ServerRequest request;
	private Object response;
	private boolean failed;
	private boolean onMainLooper;

	@Before
	public void setUp() throws Exception {
		// Plain http is forced because the local HttpServer does not use TLS.
		ZendaNixSDK.ENABLE_SSL = false;
		// Port 0 lets the system pick a free port, which is read back for the request host.
		server = SdkServer.start(0);
		request = new ServerRequest("127.0.0.1:" + server.getAddress().getPort(), "/login")
				.addParam("user", "玩家").addParam("token", "a&b=c");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	public void onSuccess(Object response) {
		this.response = response;
		onMainLooper = Looper.myLooper() == Looper.getMainLooper();
	}

	public void onFailure() {
		failed = true;
	}

	private void awaitCallback() throws InterruptedException {
		// Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
		// the posted callback can run.
		for (int i = 0; i < 100 && response == null && !failed; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void syncRequestReturnsFieldsSent() throws Exception {
		JSONObject json = (JSONObject) sdk.makeSyncRequest(request);
		assertEquals("玩家", json.getString("user"));
		assertEquals("a&b=c", json.getString("token"));
	}

	@Test
	public void callbackGetsAnswerOnMainLooper() throws Exception {
		sdk.makeRequest(request, this);
		awaitCallback();
		assertEquals("玩家", ((JSONObject) response).getString("user"));
		assertTrue(onMainLooper);
	}

	@Test
	public void nothingListeningGivesNullAndFailure() throws Exception {
		// With the server stopped the connection is refused, so the sync call gives null and the
		// async one calls onFailure.
		server.stop(0);
		assertNull(sdk.makeSyncRequest(request));
		sdk.makeRequest(request, this);
		awaitCallback();
		assertTrue(failed);
	}
}
