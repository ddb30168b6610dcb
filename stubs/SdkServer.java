/*
 * Stand-in for the SDK's server, which can't be had here: answers each POST with a JSON
 * object of the form fields it got. Alone: java stubs/SdkServer.java <port>
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

/**
 * Binds to loopback only and answers requests on any path and method with status 200, dropping
 * body pairs that lack an equals sign.
 */
public class SdkServer {
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			StringBuilder json = new StringBuilder("{");
			String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			for (String pair : body.split("&")) {
				String[] field = pair.split("=", 2);
				if (field.length == 2) {
					json.append(json.length() > 1 ? "," : "").append(quote(URLDecoder.decode(field[0], "UTF-8")))
							.append(':').append(quote(URLDecoder.decode(field[1], "UTF-8")));
				}
			}
			byte[] answer = json.append('}').toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}

	static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char ch : text.toCharArray()) {
			out.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < ' ' ? String.format("\\u%04x", (int) ch) : "" + ch);
		}
		return out.append('"').toString();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
