/*
 * Checked exception that carries only a message saying why a request failed.
 */
package unnamed;

/**
 * Why a request failed.
 */
public class RequestError extends Exception {

    public RequestError(String message) {
        super(message);
    }
}
