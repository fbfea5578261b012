/*
 * Loading-indicator contract that the screen view interfaces extend.
 */
package app.mvp.view;

public interface BaseView {
    void showLoading();
    void hideLoading();
}
