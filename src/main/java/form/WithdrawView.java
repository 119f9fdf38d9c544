/*
 * Callbacks of the withdraw screen: an error text, or a message.
 */
package form;

public interface WithdrawView {
    void showError(String err);

    void showMessage(String msg);
}
