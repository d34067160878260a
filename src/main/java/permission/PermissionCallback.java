package permission;

/**
 * Told once whether every permission of a PermissionHelper request was granted.
 */
public interface PermissionCallback {
    /**
     * Exactly one of the two is called for each request.
     */
    void onGranted();

    /**
     * Also called when the request comes back with no results.
     */
    void onDenied();
}
