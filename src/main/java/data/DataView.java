/*
 * Callback through which a screen receives data of type T.
 */
package data;

public interface DataView<T> {
    void showData(T data);
}
