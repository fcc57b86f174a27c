/*
 * Exercises BinaryRequest without a request queue. parseResponse must extract the etag, Date and
 * max-age. Delivery must complete the ResponseFuture and fill the request's private requestInfo
 * record, keeping the headers but dropping the body while ResponseCache.enabled is false. A second
 * test checks that deliverError fails the future with the same error, and that UrlFailureListener
 * logs a failed load and completes its SuccessFuture with null.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric supplies android.util.Log, whose output ShadowLog captures for the last assertion.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestClassesTest {

    private static final String URL = "https://example.com/data.bin";

    /** Hands the response to the request as a request queue would. */
    private static ResponseCache deliver(BinaryRequest request, NetworkResponse response) throws Exception {
        request.deliverResponse(request.parseResponse(response).result);
        // Reads the private field requestInfo by reflection; renaming that field makes this throw
        // NoSuchFieldException.
        Field record = BinaryRequest.class.getDeclaredField("requestInfo");
        record.setAccessible(true);
        return (ResponseCache) record.get(request);
    }

    @Test
    public void responseCompletesFutureAndIsRecorded() throws Exception {
        Map<String, String> headers = Map.of("etag", "\"v7\"", "Date", "Thu, 01 Jan 2015 00:00:00 GMT",
                "Cache-Control", "public, max-age=60");
        NetworkResponse response = new NetworkResponse(new byte[] {1, 2, 3}, headers, 1234L);
        ResponseFuture<NetworkResponse> future = new ResponseFuture<>();
        BinaryRequest request = new BinaryRequest(URL, future);

        CacheHeaders cache = request.parseResponse(response).cacheHeaders;
        assertEquals("\"v7\"", cache.etag);
        assertEquals(1420070400000L, cache.serverDate);
        assertEquals(60L, cache.maxAge);

        ResponseCache record = deliver(request, response);
        assertSame(response, future.get());
        assertEquals(URL, record.url);
        assertEquals("GET", record.method);
        // assertSame shows that the record keeps the caller's header map itself, not a copy.
        assertSame(headers, record.headers);
        assertEquals(1234L, record.timestamp);
        assertArrayEquals(new byte[] {1, 2, 3}, record.body);

        // This static switch is shared by every test, so the finally block restores it and later
        // tests see recording enabled.
        ResponseCache.enabled = false;
        try {
            ResponseFuture<NetworkResponse> unrecorded = new ResponseFuture<>();
            record = deliver(new BinaryRequest(URL, unrecorded), response);
            assertSame(response, unrecorded.get());
            assertSame(headers, record.headers);
            assertNull(record.body);
        } finally {
            ResponseCache.enabled = true;
        }
    }

    @Test
    public void errorsReachTheFutures() throws Exception {
        RequestError error = new RequestError("timeout");
        ResponseFuture<NetworkResponse> future = new ResponseFuture<>();
        new BinaryRequest(URL, future).deliverError(error);
        try {
            future.get();
            throw new AssertionError("get() returned after an error");
        } catch (ExecutionException e) {
            // get wraps the delivered error in ExecutionException and keeps the same instance as
            // its cause.
            assertSame(error, e.getCause());
        }

        // A failed URL load is logged and turned into a null result.
        SuccessFuture<Object> target = new SuccessFuture<>();
        new UrlFailureListener(new RequestContext(), URL, target).onFailure(error);
        assertTrue(target.isDone());
        assertNull(target.get());
        // Reads only the newest captured entry, so the failure must be the last thing logged.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, item.type);
        // The expected message is the prefix, the URL, a newline, then the error's toString.
        assertEquals("Failed to load URL: " + URL + "\n" + error, item.msg);
    }
}
