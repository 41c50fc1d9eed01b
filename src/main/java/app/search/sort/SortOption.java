/*
 * One sort choice in the popup list: its label and whether it is the current choice.
 */
package app.search.sort;

public class SortOption {
    public String title;
    public boolean selected;
}
