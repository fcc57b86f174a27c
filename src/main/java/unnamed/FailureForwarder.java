/*
 * Adapts a ResponseFuture to the FailureListener interface by failing that future with each
 * reported request error.
 */
package unnamed;

final class FailureForwarder implements FailureListener {

    private final ResponseFuture delegate;

    FailureForwarder(ResponseFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(RequestError error) {
        this.delegate.fail(error);
    }
}
