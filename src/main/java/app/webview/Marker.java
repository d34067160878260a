/*
 * Declares an empty generic interface with a type parameter T.
 */
package app.webview;

public interface Marker<T> {
}
