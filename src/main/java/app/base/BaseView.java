package app.base;

/**
 * Lists the UI actions that screens and fragments expose to shared code.
 */
public interface BaseView {

    void showToast(String text);

    void navigate(String path);

    boolean isLogin();

    void showError(String error);

    boolean isFastClick();

}
