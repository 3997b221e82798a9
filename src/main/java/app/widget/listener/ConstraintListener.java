/*
 * Declares two boolean checks, isAnchored and isConnected, on a ListenerTarget.
 */
package app.widget.listener;

import app.contract.BaseContract;

public interface ConstraintListener extends BaseContract {
    boolean isAnchored(ListenerTarget constraintWidget);

    boolean isConnected(ListenerTarget constraintWidget);
}
