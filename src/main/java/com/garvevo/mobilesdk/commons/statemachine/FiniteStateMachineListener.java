package com.garvevo.mobilesdk.commons.statemachine;

/**
 * Receives the state changes of a {@link FiniteStateMachine} and the events it has no rule for.
 * 
 * @param <State>
 *            Defines the type of FSM states.
 * @param <Event>
 *            Defines the type of FSM events.
 */
public interface FiniteStateMachineListener<State extends Enum<State>, Event extends Enum<Event>> {

	/**
	 * @param event
	 *            the event that caused the change, or null for a manual change
	 */
	void onStateChanged(State oldState, State newState, Event event);

	void onNoRuleForEvent(State currentState, Event event, String message);
}
