/*
 * Extracts three caching values from a response's header map. parse looks each header name up
 * case-insensitively, turns Date into epoch milliseconds, and takes the number after max-age= in
 * Cache-Control. A missing ETag is null, and a missing or unreadable date or max-age is 0. The
 * object cannot change once built.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The caching headers of a response: ETag, Date (epoch millis, 0 when absent) and the
 * Cache-Control max-age in seconds (0 when absent).
 */
public final class CacheHeaders {

    final String etag;
    final long serverDate;
    final long maxAge;

    private CacheHeaders(String etag, long serverDate, long maxAge) {
        this.etag = etag;
        this.serverDate = serverDate;
        this.maxAge = maxAge;
    }

    public static CacheHeaders parse(NetworkResponse response) {
        long serverDate = 0;
        String date = header(response.headers, "Date");
        if (date != null) {
            // Locale.US keeps day and month names in English so the header parses on any device
            // language; the explicit GMT zone fixes how the zone text is read.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                serverDate = format.parse(date).getTime();
            } catch (ParseException e) {
                // An unreadable date counts as absent.
            }
        }
        long maxAge = 0;
        String cacheControl = header(response.headers, "Cache-Control");
        if (cacheControl != null) {
            // For example, no-cache, max-age=60 yields 60. If max-age appears twice, the last
            // readable value wins.
            for (String directive : cacheControl.split(",")) {
                directive = directive.trim();
                if (directive.startsWith("max-age=")) {
                    try {
                        // 8 is the length of max-age=, so only the number after it is parsed.
                        maxAge = Long.parseLong(directive.substring(8));
                    } catch (NumberFormatException e) {
                        // An unreadable max-age counts as absent.
                    }
                }
            }
        }
        return new CacheHeaders(header(response.headers, "ETag"), serverDate, maxAge);
    }

    // Header names are case-insensitive in HTTP.
    private static String header(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                // If the map holds the same name in two letter cases, the first entry found wins.
                return entry.getValue();
            }
        }
        return null;
    }
}
