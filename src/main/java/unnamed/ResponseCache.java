/*
 * Mutable record filled in two steps: initialize sets the URL, method, headers and body, then
 * update replaces the headers and sets the timestamp once the response arrives. setBody can
 * replace the body afterwards. The static enabled flag is shared by all instances and read through
 * isEnabled.
 */
package unnamed;

import java.util.Map;

/**
 * The record of one request: its URL and method, then the headers, arrival time and body of its
 * response.
 */
final class ResponseCache {

    /** Whether bodies are recorded; on by default. */
    static boolean enabled = true;

    String url;
    String method;
    Map<String, String> headers;
    byte[] body;
    long timestamp;

    static boolean isEnabled() {
        return enabled;
    }

    void initialize(String url, String method, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Replaces the headers given to initialize rather than merging with them.
     */
    void update(Map<String, String> headers, long timestamp) {
        this.headers = headers;
        this.timestamp = timestamp;
    }

    void setBody(byte[] body) {
        this.body = body;
    }
}
