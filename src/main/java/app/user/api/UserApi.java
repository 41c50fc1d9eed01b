/*
 * Declares nothing beyond what PagePresenter already requires.
 */
package app.user.api;

import app.base.PagePresenter;

public interface UserApi extends PagePresenter {
}
