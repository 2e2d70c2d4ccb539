/*
 * Stand-in for the app's server, which can't be had here. It listens on 127.0.0.1, answers each
 * POST (what GetInternetData sends) with the JSON object in the given file, and prints each request.
 * Run it before the app: java stubs/UrlServer.java 8765 stubs/urls.json
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class UrlServer {

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		Path file = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			int sent = exchange.getRequestBody().readAllBytes().length;
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " from "
					+ exchange.getRemoteAddress() + ", " + sent + " bytes sent");
			byte[] reply = "POST".equals(exchange.getRequestMethod()) ? Files.readAllBytes(file) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(reply.length > 0 ? 200 : 405, reply.length > 0 ? reply.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		System.out.println("answering POST on http://127.0.0.1:" + port + "/ with " + file);
	}
}
