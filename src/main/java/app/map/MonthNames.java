/*
 * Month labels in reverse order: index 0 is 7月, index 6 is 1月.
 */
package app.map;

public class MonthNames {

    public static final String[] monthNames = {"7月","6月","5月","4月","3月","2月","1月"};
}
