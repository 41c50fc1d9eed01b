/*
 * Integer view-type constants for header, item and footer, valued 0, 3 and 6.
 */
package app.databinding3;

public class ViewTypes {
    public final static int HEADER = 0;

    public final static int ITEM = 0x3;

    public final static int FOOTER = 0x6;

}
