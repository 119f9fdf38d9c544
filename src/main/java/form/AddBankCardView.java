/*
 * Callbacks of the add-bank-card screen: an error text, or success.
 */
package form;

public interface AddBankCardView {
    void showError(String err);

    void onAddSuccess();
}
