/*
 * Runs DefaultWebDataProvider against a JDK HttpServer on the loopback interface. The server
 * serves a JSON object at /scope and a bodyless 404 at /missing. The tests check that a JSON GET
 * is parsed into the requested type, and that an error status comes back as a connection error
 * with no data. A new server is started before each test and stopped after it.
 */
package at.solvonex.mobile.csslib.provider.web;

import at.solvonex.mobile.csslib.provider.dataobjects.JSONRequest;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultWebDataProviderTest {

    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which get() reads back later; a backlog of 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/scope", exchange -> {
            byte[] body = "{\"name\":\"DRS\",\"version\":3,\"extra\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Giving the body length up front sends the response with a fixed length, which must
            // equal the bytes written below.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private <T> Response<T> get(String path, TypeReference<T> type) {
        // The port comes from the server's actual bound address, because it is only chosen when
        // the server starts.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return new DefaultWebDataProvider().performRequest(new JSONRequest<T>(url, Request.HttpMethod.GET, type));
    }

    @Test
    public void jsonGetIsParsedIntoTheRequestedType() {
        Response<Map<String, Object>> response = get("/scope", new TypeReference<Map<String, Object>>() { });

        assertEquals(ResultCode.RESULT_CODE_SUCCESS, response.getResultCode());
        assertEquals("DRS", response.getResponseData().get("name"));
        // The expected 3 is boxed to an Integer, so this passes only if the JSON number was parsed
        // into an Integer, not a Long or a Double.
        assertEquals(3, response.getResponseData().get("version"));
    }

    @Test
    public void errorStatusIsMappedToConnectionError() {
        Response<Map<String, Object>> response = get("/missing", new TypeReference<Map<String, Object>>() { });

        // A 404 does not count as a success with an empty body; it is reported under the
        // connection-error code.
        assertEquals(ResultCode.RESULT_CODE_CONNECTION_ERROR, response.getResultCode());
        assertNull(response.getResponseData());
    }
}
