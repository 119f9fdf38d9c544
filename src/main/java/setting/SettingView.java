/*
 * Callbacks of the settings screen: an error text, or logout done.
 */
package setting;

public interface SettingView {
    void showError(String msg);

    void onLoggedOut();
}
