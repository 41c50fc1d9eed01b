/*
 * Binder contract for the mall page; it adds nothing to PageBinder.
 */
package mall.home.fragment;

import app.base.PageBinder;

public interface MallView extends PageBinder{
}
