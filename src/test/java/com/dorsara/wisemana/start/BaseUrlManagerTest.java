/*
 * Checks the static address rules of BaseUrlManager directly, with no screen. One test covers
 * normalising an address and accepting only http or https when setting it. The other moves a built
 * OkHttp request to another server and compares endpoints. Both tests change the shared current
 * address, so the first one sets back the address the other tests use.
 */
package com.dorsara.wisemana.start;

import com.dorsara.wisemana.config.BaseUrlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address rules that the start and every request rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlManagerTest {

    @Test
    public void addressesAreNormalisedAndOnlyHttpAddressesAreTaken() {
        // Spaces around the address are trimmed and a trailing slash is added.
        assertEquals("http://127.0.0.1:8080/", BaseUrlManager.normalizeBaseUrl("  http://127.0.0.1:8080 "));
        // null normalises to the empty string.
        assertEquals("", BaseUrlManager.normalizeBaseUrl(null));
        // A scheme other than http or https is refused, and so is an address with no scheme; the
        // call returns false.
        assertFalse(BaseUrlManager.setCurrentBaseUrl(null, "ftp://example.org"));
        assertFalse(BaseUrlManager.setCurrentBaseUrl(null, "example.org"));
        assertTrue(BaseUrlManager.setCurrentBaseUrl(null, "https://localhost:9443"));
        assertEquals("https://localhost:9443/", BaseUrlManager.getCurrentBaseUrl());
        // The current address is shared static state, so the address the other tests rely on is
        // put back.
        BaseUrlManager.setCurrentBaseUrl(null, "http://127.0.0.1:8765/");
    }

    @Test
    public void aRequestMovesToAnotherServerKeepingItsPathAndQuery() {
        Request request = new Request.Builder().url("http://127.0.0.1:8765/job/querySingle?id=3").build();
        // Only the scheme, host and port of the new address are used; its path is dropped and the
        // request keeps its own path and query.
        Request moved = BaseUrlManager.replaceBaseUrl(request, "https://localhost:9443/ignored/path");
        assertEquals("https://localhost:9443/job/querySingle?id=3", moved.url().toString());
        // A request on the same scheme, host and port counts as the same endpoint; a different
        // port does not.
        assertTrue(BaseUrlManager.isSameEndpoint(moved, "https://localhost:9443"));
        assertFalse(BaseUrlManager.isSameEndpoint(request, "http://127.0.0.1:8766"));
        // An address that cannot be parsed leaves the request as it was.
        assertEquals(request, BaseUrlManager.replaceBaseUrl(request, "not a url"));
    }
}
