/*
 * Interface that adds no members of its own to PageBinder.
 */
package app.network.api2;

import app.base.PageBinder;

public interface MessageApiDefinition extends PageBinder {
}
