package permission;

/**
 * The combined answer to one permission request: granted only when every permission was.
 */
public class PermissionResult {

    public boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }
}
