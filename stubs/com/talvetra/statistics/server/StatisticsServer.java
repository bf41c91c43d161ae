package com.talvetra.statistics.server;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Replacement for the statistics server, which can't be had here, on loopback at the port it is
 * given. It keeps and logs each request it takes, as "METHOD path body", so it also stands as the
 * receiver of crash reports.
 */
public class StatisticsServer {

	public final BlockingQueue<String> requests = new LinkedBlockingQueue<String>();

	private final HttpServer server;

	public StatisticsServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
						+ new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
				Log.i("StatisticsServer", request);
				requests.add(request);
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
