package com.garvevo.mobilesdk.commons.statemachine;

/**
 * Represents an action that can be executed by the finite state machine.
 * 
 * @param <State>
 *            Defines the type of FSM states.
 * @param <Event>
 *            Defines the type of FSM events.
 */
public abstract class FiniteStateMachineAction<State extends Enum<State>, Event extends Enum<Event>> {

	/**
	 * Represents the type of the action. The user must specify the type when
	 * implementing the
	 * {@code doAction} method.
	 * <p>
	 * If the action is <b>synchronous</b> the state machine will continue
	 * processing the chain immediately. If the action is <b>asynchronous</b>,
	 * the state machine will not continue its execution until the user calls
	 * <b>notifyActionFinished</b>.
	 */
	public enum ActionType {
		/**
		 * BREAK stops the chain without a callback, leaving the machine in the processing state
		 * until setState is called.
		 */
		SYNC, ASYNC, BREAK
	}

	public interface ActionCallback<State extends Enum<State>, Event extends Enum<Event>> {
		void notifyActionFinished();

		/**
		 * Ends the chain early: the machine enters the given state and then processes the new
		 * event there.
		 */
		void notifyActionFinishedWithNewEvent(Event newEvent, State processingState);
	}

	/**
	 * Method that will be executed by the finite state machine. TIP: Try to
	 * keep all actions SYNC.
	 * 
	 * @return The type of the action.
	 */
	protected abstract ActionType doAction(ActionCallback<State, Event> callback);

}
