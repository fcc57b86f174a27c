/*
 * Holds one network answer: the raw body bytes, the header map and the arrival time, all fixed at
 * construction. The fields are final, but the array and map are stored as passed, so their
 * contents can still change.
 */
package unnamed;

import java.util.Map;

/**
 * What the network returned for a request: the body, the response headers and when it arrived.
 */
public final class NetworkResponse {

    public final byte[] data;
    public final Map<String, String> headers;
    /**
     * The unit of this time is set by whoever builds the response.
     */
    public final long timestamp;

    public NetworkResponse(byte[] data, Map<String, String> headers, long timestamp) {
        this.data = data;
        this.headers = headers;
        this.timestamp = timestamp;
    }
}
