package app;

/**
 * Data-binding variable ids. The model-like variables share app.databinding3.ViewTypes.ITEM and the
 * handler-like ones ViewTypes.FOOTER, the values the generated bindings there compare with; no
 * binding has two variables of one group.
 */
public class BR {
    public static final int _all = 0;
    public static final int option = 1;
    public static final int title = 2;
    public static final int model = 3;
    public static final int item = 3;
    public static final int viewModel = 3;
    public static final int footer = 4;
    public static final int forceUpdate = 5;
    public static final int handler = 6;
    public static final int presenter = 6;
    public static final int activity = 6;
    public static final int progress = 7;
    public static final int textColor = 8;
    public static final int bean = 3;
    public static final int data = 3;
}
