package unnamed;

/**
 * The context a request is made in. UrlFailureListener takes one and keeps nothing of it.
 */
final class RequestContext {
}
