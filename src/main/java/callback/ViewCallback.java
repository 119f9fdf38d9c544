package callback;

/**
 * What a detail view model reports to its screen.
 */
public interface ViewCallback<T> {
    void onDataLoaded(T data);

    void showError(String message);

    void onRefresh();

    void onClose();
}
