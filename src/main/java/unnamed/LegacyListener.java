/*
 * Deprecated generic marker interface that declares no methods.
 */
package unnamed;

@Deprecated
public interface LegacyListener<T> {
}
