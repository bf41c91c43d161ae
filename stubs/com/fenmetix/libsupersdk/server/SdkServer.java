package com.fenmetix.libsupersdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;

/**
 * Replacement for the SDK server, which can't be had here, on loopback at the port it is given.
 * A JSON POST to /login checks uid and session; one to any other path makes an order. The answer
 * is JSON with status "0" when ok, or "1" and a message.
 */
public class SdkServer {

	private final HttpServer server;

	public SdkServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
					byte[] answer = (exchange.getRequestURI().getPath().endsWith("/login") ? login(request)
							: order(request)).toString().getBytes("UTF-8");
					exchange.sendResponseHeaders(200, answer.length);
					exchange.getResponseBody().write(answer);
				} catch (JSONException e) {
					exchange.sendResponseHeaders(400, -1);
				}
				exchange.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	static JSONObject login(JSONObject request) throws JSONException {
		if (request.optString("uid").isEmpty() || request.optString("session").isEmpty()) {
			return error("uid and session are required");
		}
		return new JSONObject().put("status", "0").put("userId", request.getString("uid"));
	}

	static JSONObject order(JSONObject request) throws JSONException {
		if (request.optString("amount").isEmpty()) {
			return error("amount is required");
		}
		return new JSONObject(request.toString()).put("status", "0")
				.put("orderId", UUID.randomUUID().toString()).put("orderAmount", request.getString("amount"));
	}

	static JSONObject error(String message) throws JSONException {
		return new JSONObject().put("status", "1").put("message", message);
	}
}
