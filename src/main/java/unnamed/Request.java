/*
 * Base for typed requests: a subclass turns a NetworkResponse into a Response and delivers the
 * parsed value, while failures go to the FailureListener kept from construction.
 */
package unnamed;

/**
 * A request for one URL. A request queue hands the network's answer to parseResponse and the parsed
 * result to deliverResponse; a failure goes through deliverError to the listener.
 */
public abstract class Request<T> {

    private final FailureListener listener;

    public Request(int method, String url, FailureListener listener) {
        this.listener = listener;
    }

    protected abstract Response<T> parseResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    /**
     * Forwards the error to the listener given at construction, so that listener must not be null
     * when an error arrives.
     */
    public void deliverError(RequestError error) {
        this.listener.onFailure(error);
    }
}
