/*
 * Turns a request failure into a logged error naming the URL, then completes the target future
 * with null as if it succeeded.
 */
package unnamed;

final class UrlFailureListener implements FailureListener {

    private final String url;
    private final SuccessFuture target;

    UrlFailureListener(RequestContext requestContext, String url, SuccessFuture target) {
        this.url = url;
        this.target = target;
    }

    @Override
    public final void onFailure(RequestError error) {
        Logger.error("Failed to load URL: " + this.url + "\n" + error.toString());
        this.target.onSuccess(null);
    }
}
