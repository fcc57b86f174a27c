/*
 * Callback interface that receives a request's parsed result of type T when the request succeeds.
 */
package unnamed;

/**
 * Told the result of a request that succeeded.
 */
interface SuccessListener<T> {

    void onSuccess(T response);
}
