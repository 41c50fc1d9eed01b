/*
 * Interface that adds no members of its own to PagePresenter.
 */
package app.network.api2;

import app.base.PagePresenter;

public interface ApiDefinition extends PagePresenter {

}
