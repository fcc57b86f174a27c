/*
 * A CompletableFuture whose fail method completes it exceptionally with a RequestError; only the
 * first of complete or fail takes effect.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * The result of a request: complete(T) resolves it, fail(RequestError) fails it, so a waiter's
 * get() returns the response or throws an ExecutionException caused by the error.
 */
public class ResponseFuture<T> extends CompletableFuture<T> {

    public void fail(RequestError error) {
        completeExceptionally(error);
    }
}
