/*
 * Plain holder of two strings with getters and no setters.
 */
package app.ui.widget;

public class PairHolder {
    public String first;
    public String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
