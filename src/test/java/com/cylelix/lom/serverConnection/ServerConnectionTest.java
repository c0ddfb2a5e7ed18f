/*
 * Checks that a gzip-compressed JSON answer is decoded before parsing. A JDK HttpServer bound to
 * loopback answers any path with a compressed body and a Content-Encoding of gzip. A GET request
 * is then sent through ServerConnection, and the test checks what the success action received.
 * Both the success and the error action write into one shared slot, and the test waits until it is
 * filled. An error therefore makes the final assertion fail with the exception as the actual value
 * instead of waiting forever.
 */
package com.cylelix.lom.serverConnection;

import static com.cylelix.lom.Start.await;
import static org.junit.Assert.assertEquals;

import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;
import com.squareup.okhttp.Response;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * The app's requests, against a server that compresses its answers as servers often do.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest
{
    @Test
    public void aCompressedAnswerIsReadAsJson() throws Exception
    {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The gzip stream is closed at the end of this block, which writes its trailer, so
            // body.size() below is the full compressed length.
            try (GZIPOutputStream gzip = new GZIPOutputStream(body))
            {
                gzip.write("{\"meta\": {\"status\": 200}, \"response\": \"hello\"}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            // The declared length is the compressed size, because those are the bytes sent.
            exchange.sendResponseHeaders(200, body.size());
            try (OutputStream out = exchange.getResponseBody())
            {
                body.writeTo(out);
            }
        });
        server.start();
        // A one-element array so the anonymous actions can store their outcome; it holds either
        // the "response" string or the exception.
        final Object[] outcome = new Object[1];
        try
        {
            // The URL uses the address and port the server actually bound to.
            URL url = new URL("http", server.getAddress().getHostString(), server.getAddress().getPort(), "/learner");
            ServerConnectionRequest request = ServerConnection.requestGET(url);
            request.setSuccessAction(new ServerConnectionRequestSuccessAction()
            {
                @Override
                public void execute(ServerConnectionRequest serverConnectionRequest, JSONObject response, Response rawResponse)
                {
                    outcome[0] = response.optString("response");
                }
            });
            request.setErrorAction(new ServerConnectionRequestErrorAction()
            {
                @Override
                public void execute(ServerConnectionRequest serverConnectionRequest, Response response, String responseString, Exception e)
                {
                    outcome[0] = e;
                }
            });
            ServerConnection.sharedInstance().addServerRequest(request);
            await("answered", () -> outcome[0] != null);
        }
        finally
        {
            // Stopping happens in finally with no delay, so the port is freed even when the wait
            // fails.
            server.stop(0);
        }
        assertEquals("hello", outcome[0]);
    }
}
