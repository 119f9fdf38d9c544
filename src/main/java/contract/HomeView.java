/*
 * A home screen's callbacks for its list, errors, empty state and accepted orders.
 */
package contract;

public interface HomeView<T> {
    void showList(T list);

    void showError(String msg);

    void showEmpty();

    void onAccepted(String orderId);
}
