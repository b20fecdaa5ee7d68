/*
 * Checks BaseUrlManager's static address state, both directly and through RequestBase against
 * small local HttpServer instances. Addresses are trimmed and given a trailing slash, only http
 * and https are accepted, and replaceBaseUrl keeps a request's path and query. The address is
 * static and shared, so every test that changes it restores the default local test server address
 * at its end. The server tests check that a 500 reply reaches the caller with its body, and that a
 * 401 raises an IOException without the request going to the server on the other port.
 */
package com.dorsara.wisemana.start;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.config.BaseUrlManager;
import com.dorsara.wisemana.config.MyApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The address rules that the start and every request rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlManagerTest {

    @Test
    public void addressesAreNormalisedAndOnlyHttpAddressesAreTaken() {
        // Surrounding spaces are trimmed and a trailing slash is added; null gives an empty
        // string.
        assertEquals("http://127.0.0.1:8080/", BaseUrlManager.normalizeBaseUrl("  http://127.0.0.1:8080 "));
        assertEquals("", BaseUrlManager.normalizeBaseUrl(null));
        // An ftp address and one without a scheme are refused with false; https is accepted and
        // stored normalised.
        assertFalse(BaseUrlManager.setCurrentBaseUrl(null, "ftp://example.org"));
        assertFalse(BaseUrlManager.setCurrentBaseUrl(null, "example.org"));
        assertTrue(BaseUrlManager.setCurrentBaseUrl(null, "https://localhost:9443"));
        assertEquals("https://localhost:9443/", BaseUrlManager.getCurrentBaseUrl());
        // Restores the default test address, since later tests send their requests through it.
        BaseUrlManager.setCurrentBaseUrl(null, "http://127.0.0.1:8765/");
    }

    @Test
    public void aRequestMovesToAnotherServerKeepingItsPathAndQuery() {
        Request request = new Request.Builder().url("http://127.0.0.1:8765/job/querySingle?id=3").build();
        // Only the scheme, host and port of the target are used; its own path is dropped.
        Request moved = BaseUrlManager.replaceBaseUrl(request, "https://localhost:9443/ignored/path");
        assertEquals("https://localhost:9443/job/querySingle?id=3", moved.url().toString());
        assertTrue(BaseUrlManager.isSameEndpoint(moved, "https://localhost:9443"));
        assertFalse(BaseUrlManager.isSameEndpoint(request, "http://127.0.0.1:8766"));
        // A target that can't be parsed leaves the request as it was.
        assertEquals(request, BaseUrlManager.replaceBaseUrl(request, "not a url"));
    }

    /** A server's error reaches the caller readable when no other server answers instead. */
    @Test
    public void aServerErrorIsHandedOnWithItsMessage() throws IOException {
        // Port 0 lets the system pick a free port, read back from getAddress.
        HttpServer failing = serve(0, 500, null);
        try {
            BaseUrlManager.setCurrentBaseUrl(null, "http://127.0.0.1:" + failing.getAddress().getPort());
            Response<JSONObject> reply = RequestBase.create().post("job/querySingle", new JSONObject()).execute();
            assertEquals(500, reply.code());
            // The error body arrives unchanged, so the caller can read its message.
            assertEquals("{\"code\":500,\"message\":\"系统繁忙\"}", reply.errorBody().string());
        } finally {
            failing.stop(0);
            BaseUrlManager.setCurrentBaseUrl(null, "http://127.0.0.1:8765/");
        }
    }

    /** A 401 sends the user back to the login; the request is not sent again to the other server. */
    @Test
    public void anUnauthorisedRequestIsNotSentToAnotherServer() throws IOException {
        // The refusing server takes any free port, while the other sits on the default test port
        // and records each path it is asked for.
        HttpServer refusing = serve(0, 401, null);
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer other = serve(8765, 200, asked);
        // The user is set for this request only and cleared in finally, since MyApplication's user
        // is shared with later tests.
        MyApplication.setUser(new User().setApptoken("expired-token"));
        try {
            String refusingUrl = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/";
            BaseUrlManager.setCurrentBaseUrl(null, refusingUrl);
            try {
                RequestBase.create().post("job/querySingle", new JSONObject()).execute();
                fail("a refused request succeeded");
            } catch (IOException expected) {
                // as a request that the network lost
            }
            // The other server never saw the path, and the current address stayed on the refusing
            // server.
            assertFalse(asked.contains("/job/querySingle"));
            assertEquals(refusingUrl, BaseUrlManager.getCurrentBaseUrl());
        } finally {
            MyApplication.setUser(null);
            refusing.stop(0);
            other.stop(0);
            BaseUrlManager.setCurrentBaseUrl(null, "http://127.0.0.1:8765/");
        }
    }

    /** A server on this machine answering every request with the status (port 0: any free port), noting the paths asked. */
    private static HttpServer serve(int port, int status, List<String> asked) throws IOException {
        // A backlog of 0 lets the system choose its default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // asked is null when the caller has no need for the paths.
            if (asked != null) asked.add(exchange.getRequestURI().getPath());
            byte[] body = ("{\"code\":" + status + ",\"message\":\"系统繁忙\"}").getBytes(StandardCharsets.UTF_8);
            // The content length is sent before the body is written, and closing the exchange ends
            // the reply.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
