// Stands in for the scope maker's ammunition data web service (GET <endpoint>GetAmmunitionData?currentReleaseDate=... with
// HTTP Basic auth), written from the app's request/response classes: com.pelberio.shared.web.AmmunitionDatabaseRequest,
// AmmunitionDatabaseResponse, com.pelberio.shared.helper.RequestHelper and com.pelberio.shared.models.AmmunitionUpdateData.
package com.pelberio.stubs.dataserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves one ammunition data set (a JSON file in the form of AmmunitionUpdateData: ReleaseDate and Vendors) on 127.0.0.1.
 * GetAmmunitionData answers {"Data": &lt;the data set&gt;} when its ReleaseDate is after currentReleaseDate (or none is given),
 * else {"Data": null}, which the app takes as "no update". Wrong or missing credentials get 401.
 */
public class AmmunitionDataServer {

    private static final String URL_PATH = "GetAmmunitionData";
    private static final String RELEASE_DATE_PARAMETER = "currentReleaseDate=";

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final HttpServer server;
    private final JsonNode data;
    private final Date releaseDate;

    public AmmunitionDataServer(int port, File dataFile, String user, String password) throws IOException, ParseException {
        data = objectMapper.readTree(dataFile);
        releaseDate = new StdDateFormat().parse(data.get("ReleaseDate").asText());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle).setAuthenticator(new BasicAuthenticator(URL_PATH) {
            @Override
            public boolean checkCredentials(String givenUser, String givenPassword) {
                return user.equals(givenUser) && password.equals(givenPassword);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().endsWith(URL_PATH)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Date currentReleaseDate = null;
            String query = exchange.getRequestURI().getQuery();
            if (query != null && query.startsWith(RELEASE_DATE_PARAMETER)) {
                // the app writes it as yyyy-MM-dd%20HH:mm:ss in its local time (RequestHelper); getQuery() decoded the %20
                currentReleaseDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(query.substring(RELEASE_DATE_PARAMETER.length()));
            }
            ObjectNode response = objectMapper.createObjectNode();
            response.set("Data", currentReleaseDate == null || releaseDate.after(currentReleaseDate) ? data : NullNode.getInstance());
            byte[] body = objectMapper.writeValueAsBytes(response);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (ParseException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    /** Args: port (0 for a free one), data file, user, password. */
    public static void main(String[] args) throws Exception {
        AmmunitionDataServer server = new AmmunitionDataServer(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
        server.start();
        System.out.println("Ammunition data server: endpoint http://127.0.0.1:" + server.getPort() + "/");
    }
}
