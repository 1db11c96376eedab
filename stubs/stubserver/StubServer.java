// Stand-in for the config, banner, update, push and download servers, which can't be had here.
// The app's hosts stay as written: runs point -Dhttp.proxyHost/-Dhttp.proxyPort at this server,
// which answers each request from the data file named by the last part of its path: that name
// itself (18.apk for .../upload/1020/18.apk), else its .json file (config.json for
// http://config.example/config/, banner.json for .../ad/banner.jsp and so on).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class StubServer {

	public static HttpServer start(int port, final File dataDir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String[] parts = exchange.getRequestURI().getPath().split("/");
				String name = parts.length == 0 ? "" : parts[parts.length - 1];
				File file = new File(dataDir, name);
				if (!file.isFile()) {
					file = new File(dataDir, name.replaceFirst("\\.[^.]*$", "") + ".json");
				}
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}
}
