/*
 * Sends a ServerRequest as a URL-encoded form POST and parses the whole reply as a JSONObject,
 * blocking the calling thread. Any exception, from a refused connection to invalid JSON, is logged
 * and turned into null.
 */
package mobi.zendanix.sdk.server;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

import mobi.zendanix.sdk.ZendaNixSDK;
import mobi.zendanix.sdk.util.Logger;

public class SyncClient {
	public static Object makeRequest(ServerRequest request) {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> param : request.params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// Names and values are each encoded, so "a&b=c" becomes "a%26b%3Dc" and cannot
				// split the body into extra fields.
				body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			// The scheme follows ZendaNixSDK.ENABLE_SSL at call time; host and path are joined as
			// given, so a path needs its leading slash.
			URL url = new URL((ZendaNixSDK.ENABLE_SSL ? "https://" : "http://") + request.host + request.path);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Enabling output makes HttpURLConnection send a POST.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// The \A delimiter makes next() return the whole stream; an empty body gives "", which
			// JSONObject rejects, so the result is null.
			Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
			String answer = in.hasNext() ? in.next() : "";
			in.close();
			return new JSONObject(answer);
		} catch (Exception e) {
			Logger.log("Request failed: " + e);
			return null;
		}
	}
}
