package listdata;

/**
 * A list screen: rows, an error message, or the empty view.
 */
public interface ListDataView<T> {
    void showData(T data);

    void showError(String msg);

    void showEmpty();
}
