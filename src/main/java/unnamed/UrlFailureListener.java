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
        String str = this.url;
        String valueOf = error.toString();
        // 21 is the fixed text: "Failed to load URL: " is 20 characters plus 1 for the newline.
        // This only pre-sizes the builder.
        int length = String.valueOf(str).length() + 21 + String.valueOf(valueOf).length();
        Logger.error(new StringBuilder(length).append("Failed to load URL: ").append(str).append("\n").append(valueOf).toString());
        // Completing with null turns a load failure into a successful result, so waiters get null
        // rather than an error.
        this.target.onSuccess(null);
    }
}
