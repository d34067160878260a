/*
 * Declares an empty package-private final class implementing Task<Void>.
 */
package app.webview;

final class NullResult implements Task<Void> {
}
