package com.garvevo.mobilesdk.commons.statemachine;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Generic finite state machine.
 * <p>
 * The user has to specify:
 * <li>The state type (via an enumeration).
 * <li>The event type (via an enumeration).
 * <li>The set of rules that define the state machine behavior. The rules
 * specify the
 * resulting state and the actions to be executed, when an event is triggered in
 * a certain state.
 * <li>The initial state.
 * <p>
 * Actions could be synchronous or asynchronous. There could be computational
 * actions or actions that trigger additional events.
 * <p>
 * The <b>processing state</b> is a special state. The state machine
 * automatically enters this state during the execution of an action chain and
 * leaves it when the chain finishes, either for the rule's resulting state or
 * for the state given together with a new event. If a chain does not finish
 * (for example, when an action breaks it or an exception occurs), the user
 * should call the {@code setState} method manually.
 * <p>
 * You can not create any rules in which the <b>processing state</b> is used as
 * either:
 * <li>a current state
 * <li>a resulting (next) state
 * <p>
 * This helps to ensure that the state machine always ends up in a final state
 * after executing an action chain.
 * 
 * @param <State>
 *            Defines the type of FSM states.
 * @param <Event>
 *            Defines the type of FSM events.
 */
public class FiniteStateMachine<State extends Enum<State>, Event extends Enum<Event>> {

	private Map<State, HashMap<Event, ActionChain<State, Event>>> eventActions = new HashMap<State, HashMap<Event, ActionChain<State, Event>>>();
	private State currentState;
	private final State processingState;
	private FiniteStateMachineListener<State, Event> fsmListener;

	public FiniteStateMachine(State currentState, State processingState) {
		this.currentState = currentState;
		this.processingState = processingState;
	}

	@SuppressWarnings("unchecked")
	public void addRule(final State startState, final Event event, final State endState,
			FiniteStateMachineAction<State, Event>... actions) {
		// Rejecting the processing state here ensures a finished chain never leaves the machine
		// stuck in it.
		if (startState == processingState || endState == processingState) {
			throw new IllegalArgumentException("The " + processingState.name()
					+ " state is used as the processing state. You can not use it in rules.");
		}
		HashMap<Event, ActionChain<State, Event>> actionMap = eventActions.get(startState);
		if (actionMap == null) {
			actionMap = new HashMap<Event, ActionChain<State, Event>>();
			eventActions.put(startState, actionMap);
		}
		// A second rule for the same start state and event replaces the first.
		actionMap.put(event, new ActionChain<State, Event>(actions) {

			@Override
			protected void onChainFinished(Event newEvent, State processingState) {
				// The state passed by the action is entered before the new event is dispatched, so
				// the new event is matched against that state.
				setState(processingState, event);
				processEvent(newEvent);
			}

			@Override
			protected void onChainFinished() {
				setState(endState, event);
			}
		});
	}

	public State getCurrentState() {
		return currentState;
	}

	/**
	 * A matching rule switches to the processing state before any action runs. Events arriving
	 * while a chain waits are matched against the processing state, which has no rules, and are
	 * reported as unhandled.
	 */
	public void processEvent(Event event) {
		boolean ruleFound = false;
		HashMap<Event, ActionChain<State, Event>> actionMap = eventActions.get(currentState);
		if (actionMap != null) {
			ActionChain<State, Event> actionChain = actionMap.get(event);
			if (actionChain != null) {
				setState(processingState, event);
				ruleFound = true;
				actionChain.triggerActions();
			}
		}
		if (!ruleFound && fsmListener != null) {
			fsmListener.onNoRuleForEvent(currentState, event, MessageFormat.format(
					"No action defined for event {0} in state {1}. Ignoring event.", event, currentState));
		}
	}

	public void setState(State newState) {
		if (newState == processingState) {
			throw new IllegalArgumentException("The " + processingState.name()
					+ " state is used as the processing state. You can not use it.");
		}
		setState(newState, null);
	}

	public void setCallback(FiniteStateMachineListener<State, Event> fsmListener) {
		this.fsmListener = fsmListener;
	}

	/**
	 * Package-private overload without the processing-state check, used by chains to enter and
	 * leave that state; the event is null for manual changes.
	 */
	final void setState(State newState, Event event) {
		State oldState = currentState;
		currentState = newState;
		if (fsmListener != null) {
			fsmListener.onStateChanged(oldState, currentState, event);
		}
	}

}
