/*
 * Runs the video player's state machine: each rule ties a (state, event) pair to a target state
 * and an optional action. processEvent looks up the pair for the current state, switches to the
 * target state, then runs the action.
 */
package com.garvevo.mobilesdk.publisher.vast.player;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayerFSM {

	static final SDKLogger LOGGER = SDKLogger.getInstance(VideoPlayerFSM.class);
	private VideoState currentState = VideoState.INIT;
	/**
	 * Keyed by source state, then by event; a second addRule for the same pair replaces the first.
	 */
	private Map<VideoState, Map<VideoEvent, Runnable>> behaviors = new HashMap<VideoState, Map<VideoEvent, Runnable>>();

	public VideoPlayerFSM() {
		super();
	}

	public void addRule(final VideoState fromState, final VideoEvent event,
			final VideoState toState, final Runnable runnable) {
		Map<VideoEvent, Runnable> map = behaviors.get(fromState);
		if (map == null) {
			map = new HashMap<VideoEvent, Runnable>();
			behaviors.put(fromState, map);
		}
		// The state changes before the action runs, so the action sees toState; a null action only
		// changes state.
		map.put(event, new Runnable() {
			public void run() {
				LOGGER.d(MessageFormat.format(
						"Event: {0}. Going from state {1} to {2}", event,
						fromState, toState));
				setCurrentState(toState);
				if (runnable != null) {
					runnable.run();
				}
			}
		});
	}

	public VideoState getCurrentState() {
		return currentState;
	}

	public void processEvent(VideoEvent event) {
		Map<VideoEvent, Runnable> map = behaviors.get(currentState);
		if (map != null) {
			Runnable runnable = map.get(event);
			if (runnable != null) {
				runnable.run();
				return;
			}
		}
		// Events with no rule for the current state are logged and leave the state unchanged.
		LOGGER.w(MessageFormat
				.format("No action defined for event {0} in state {1}. Ignoring event.",
						event, currentState));
	}

	/**
	 * Sets the state directly, without any rule or action running.
	 */
	public void setCurrentState(VideoState currentState) {
		this.currentState = currentState;
	}

}
