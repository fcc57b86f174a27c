/*
 * Pairs a parsed value with its CacheHeaders. The private constructor leaves success as the only
 * way to build one, so every Response here stands for a successful parse.
 */
package unnamed;

/**
 * A parsed result together with the caching headers of the response it came from.
 */
public final class Response<T> {

    public final T result;
    public final CacheHeaders cacheHeaders;

    /**
     * Private so that callers must go through success.
     */
    private Response(T result, CacheHeaders cacheHeaders) {
        this.result = result;
        this.cacheHeaders = cacheHeaders;
    }

    public static <T> Response<T> success(T result, CacheHeaders cacheHeaders) {
        return new Response<>(result, cacheHeaders);
    }
}
