package com.garvevo.mobilesdk.commons.statemachine;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Represents a chain of FSM actions.
 * <p>
 * Implementations should call the {@code triggerActions} method to start the
 * execution of the chain.
 * 
 * @param <State>
 *            Defines the type of FSM states.
 * @param <Event>
 *            Defines the type of FSM events.
 */
abstract class ActionChain<State extends Enum<State>, Event extends Enum<Event>> {

	private static final SDKLogger LOGGER = SDKLogger.getInstance(ActionChain.class);

	/**
	 * Filled once at construction; triggerActions replays the same list each time the rule fires.
	 */
	private LinkedList<FiniteStateMachineAction<State, Event>> actions = new LinkedList<FiniteStateMachineAction<State, Event>>();
	private Iterator<FiniteStateMachineAction<State, Event>> actionIterator;

	ActionChain(FiniteStateMachineAction<State, Event>[] actions) {
		if (actions != null) {
			for (FiniteStateMachineAction<State, Event> a : actions) {
				this.actions.add(a);
			}
		}
	}

	/**
	 * Runs SYNC actions back to back through recursion. ASYNC and BREAK return here and wait; only
	 * a callback can resume an ASYNC action, and a BREAK leaves the chain, and the machine,
	 * stopped in the processing state.
	 */
	final void nextAction() {
		if (actionIterator.hasNext()) {
			FiniteStateMachineAction.ActionType currentActionResult = actionIterator.next().doAction(callback);
			if (currentActionResult == FiniteStateMachineAction.ActionType.SYNC) {
				// Current action is synchronous i.e. the state machine can
				// proceed without waiting for its result.
				nextAction();
			}
		} else {
			onChainFinished();
		}
	}

	/**
	 * Restarts from the first action, so a chain triggered again before it has finished loses its
	 * earlier position.
	 */
	final void triggerActions() {
		actionIterator = actions.iterator();
		nextAction();
	}

	/**
	 * Called when an action chain is finished executing (has no further actions
	 * to execute).
	 */
	protected abstract void onChainFinished();

	/**
	 * Called when an action ends the chain with a new event; any remaining actions are skipped.
	 */
	protected abstract void onChainFinished(Event newEvent, State processingState);

	private FiniteStateMachineAction.ActionCallback<State, Event> callback = new FiniteStateMachineAction.ActionCallback<State, Event>() {

		@Override
		public void notifyActionFinished() {
			// Continue with the next action.
			nextAction();

		}

		@Override
		public void notifyActionFinishedWithNewEvent(Event newEvent, State processingState) {
			onChainFinished(newEvent, processingState);
		}
	};
}
