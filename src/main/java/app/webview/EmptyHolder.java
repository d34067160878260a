/*
 * Declares an empty, package-private final class that has no members.
 */
package app.webview;

final class EmptyHolder {
}
