/*
 * Presenter contract for the mall page; it adds nothing to PagePresenter.
 */
package mall.home.fragment;

import app.base.PagePresenter;

public interface MallModel extends PagePresenter {
}
