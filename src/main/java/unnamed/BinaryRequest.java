/*
 * Fetches a URL and completes a ResponseFuture with the whole NetworkResponse, first recording its
 * headers, timestamp and, when allowed, body in a per-request ResponseCache.
 */
package unnamed;

import java.util.Map;

public final class BinaryRequest extends Request<NetworkResponse> {

    private final Map<String, String> headers = null;
    private final ResponseFuture<NetworkResponse> callback;
    private final ResponseCache requestInfo;

    public BinaryRequest(String url, ResponseFuture<NetworkResponse> callback) {
        this(url, null, callback);
    }

    private BinaryRequest(String url, Map<String, String> headers, ResponseFuture<NetworkResponse> callback) {
        // Errors go through the forwarder to the same future that deliverResponse later completes.
        super(0, url, new FailureForwarder(callback));
        this.callback = callback;
        this.requestInfo = new ResponseCache();
        this.requestInfo.initialize(url, "GET", null, null);
    }

    @Override
    protected final Response<NetworkResponse> parseResponse(NetworkResponse response) {
        return Response.success(response, CacheHeaders.parse(response));
    }

    @Override
    protected final void deliverResponse(NetworkResponse response) {
        this.requestInfo.update(response.headers, response.timestamp);
        byte[] body = response.data;
        // The body is kept only when caching is enabled globally and the response carries data.
        if (ResponseCache.isEnabled() && body != null) {
            this.requestInfo.setBody(body);
        }
        this.callback.complete(response);
    }
}
