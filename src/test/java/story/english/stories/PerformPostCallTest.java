/*
 * Runs MainActivity.performPostCall against a JDK HttpServer on a free local port. The server
 * stores the request body and answers 200 on /ok and 500 on any other path, always with the same
 * two text lines. The tests expect form-encoded parameters in the body, the reply lines joined
 * with no separator, and an empty string for a status other than 200.
 */
package story.english.stories;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PerformPostCallTest {

    private HttpServer server;
    private String base;
    /**
     * Volatile because the handler writes it on a server thread while the test method reads it on
     * its own thread.
     */
    private volatile String received;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] reply = "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsEncodedParametersAndJoinsTheReplyLines() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "Tenali Raman");
        params.put("q", "a&b=c");

        // buildActivity without setup only constructs the activity, so no lifecycle runs and the
        // call happens on the test thread.
        String reply = Robolectric.buildActivity(MainActivity.class).get().performPostCall(base + "/ok", params);

        assertEquals("first linesecond line", reply);
        // Compared as a set because HashMap fixes no parameter order; the space becomes +, and &
        // and = become %26 and %3D, so "a&b=c" cannot split into extra pairs.
        assertEquals(Set.of("name=Tenali+Raman", "q=a%26b%3Dc"), Set.of(received.split("&")));
    }

    @Test
    public void replyOtherThan200GivesEmptyString() {
        HashMap<String, String> params = new HashMap<>();
        params.put("q", "x");

        assertEquals("", Robolectric.buildActivity(MainActivity.class).get().performPostCall(base + "/fail", params));
    }
}
