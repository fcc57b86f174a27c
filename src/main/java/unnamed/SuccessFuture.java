/*
 * ResponseFuture that doubles as a SuccessListener, completing itself with the delivered response.
 */
package unnamed;

final class SuccessFuture<T> extends ResponseFuture<T> implements SuccessListener<T> {

    @Override
    public final void onSuccess(T response) {
        super.complete(response);
    }
}
