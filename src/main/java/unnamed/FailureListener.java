/*
 * Callback with one method, which receives the RequestError for a failed request.
 */
package unnamed;

/**
 * Told when a request fails.
 */
public interface FailureListener {

    void onFailure(RequestError error);
}
