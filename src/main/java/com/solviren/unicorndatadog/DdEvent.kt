/*
 * Pairs an android.util.Log priority with one event's message text.
 */
package com.solviren.unicorndatadog

data class DdEvent(
        val priority: Int,
        val message: String
)
