package com.app.mxyx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.app.mxyx.R;
import com.app.mxyx.activity.MainActivity;
import com.app.mxyx.data.AppData;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address fetch, with a server of the test's own on 127.0.0.1, read back through AppData. */
@RunWith(RobolectricTestRunner.class)
public class GetInternetDataTest {

	/**
	 * The seventeen keys of a full reply; leaving out any one of them means nothing at all is
	 * stored.
	 */
	private static final String[] KEYS = { "MXINTRODUCE", "TEACHER_AND_STUDENT", "PROFESSION", "ONLINEHELP",
			"TONGKAOINFO", "ZHAOSHENG", "YIKAOTIMER", "HEFATONGKAOSCHOOL", "BIAOYAN", "BIANDAO", "WUDAO", "BOYIN",
			"MEISHU", "SHEYING", "YINYUE", "FUZHUANG", "ZONGHE" };

	private final Context context = RuntimeEnvironment.getApplication();
	private final AppData appData = new AppData(context);
	private HttpServer server;

	@After
	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** Serves the given reply to every POST on the port (0: a free one) and returns the server's address. */
	private String serve(int port, JSONObject reply) throws Exception {
		// Two-space indented JSON; the byte length must be known before sendResponseHeaders is
		// called.
		final byte[] body = reply.toString(2).getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	private static JSONObject allKeys() throws Exception {
		JSONObject reply = new JSONObject();
		for (String key : KEYS) {
			reply.put(key, "http://pages.test/" + key);
		}
		return reply;
	}

	/** Starts the fetch as MainActivity does and waits for it to end. */
	private GetInternetData fetch(String url) throws Exception {
		GetInternetData data = new GetInternetData(context);
		data.connectServer(url);
		return awaitEnd(data);
	}

	/** Waits, at most ten seconds, for the fetch to end. */
	private static GetInternetData awaitEnd(GetInternetData data) throws Exception {
		// 500 rounds of 20 ms give the ten-second limit.
		for (int i = 0; i < 500 && !data.get(); i++) {
			Thread.sleep(20);
		}
		assertTrue(data.get());
		return data;
	}

	@Test
	public void startFetchesFromTheServerSetting() throws Exception {
		// Binds the port named in the server_url resource, so the fetch that MainActivity starts
		// reaches this server; the test fails if that port is already taken.
		serve(Uri.parse(context.getString(R.string.server_url)).getPort(), allKeys());
		Robolectric.buildActivity(MainActivity.class).setup();
		// MainActivity gives no handle to its fetch, so the test polls the stored value, which
		// stays empty until a reply has been stored.
		for (int i = 0; i < 500 && appData.getZonghe().isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertEquals("http://pages.test/ZONGHE", appData.getZonghe());
	}

	@Test
	public void aReplyWithAllKeysIsStored() throws Exception {
		GetInternetData data = fetch(serve(0, allKeys()));
		// Error type 0 is a successful exchange.
		assertEquals(0, data.getErrorType());
		assertEquals("http://pages.test/MXINTRODUCE", appData.getStart_url());
		assertEquals("http://pages.test/TONGKAOINFO", appData.getRemarks_url_01());
		assertEquals("http://pages.test/HEFATONGKAOSCHOOL", appData.getRemarks_url_04());
		assertEquals("http://pages.test/BIAOYAN", appData.getBiaoyan());
		assertEquals("http://pages.test/ZONGHE", appData.getZonghe());
	}

	@Test
	public void aReplyMissingAKeyStoresNothing() throws Exception {
		JSONObject reply = allKeys();
		reply.remove("ZONGHE");
		GetInternetData data = fetch(serve(0, reply));
		// The error type stays 0 although nothing is stored, so a missing key does not count as an
		// error.
		assertEquals(0, data.getErrorType());
		// Addresses that were never stored read as empty strings.
		assertEquals("", appData.getRemarks_url_01());
		assertEquals("", appData.getBiaoyan());
	}

	@Test
	public void noServerIsAnIoError() throws Exception {
		int port;
		// Closing the socket frees the port, so a connection to it is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		assertEquals(1, fetch("http://127.0.0.1:" + port + "/").getErrorType());
	}

	@Test
	public void aReplyBrokenOffMidwayIsAnIoErrorAndLetsGoOfTheConnection() throws Exception {
		try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			GetInternetData data = new GetInternetData(context);
			data.connectServer("http://127.0.0.1:" + listener.getLocalPort() + "/");
			try (Socket client = listener.accept()) {
				BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
				// Skips the request's header lines up to the blank line that ends them.
				while (!request.readLine().isEmpty()) {
				}
				client.getOutputStream().write(
						"HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2\r\n{\n\r\nzz\r\n".getBytes());
				assertEquals(1, awaitEnd(data).getErrorType());
				client.setSoTimeout(2000);
				// -1 means the client has closed its end; if the connection were still held open,
				// the two-second timeout would throw instead.
				assertEquals(-1, client.getInputStream().read());
			}
		}
	}
}
