/*
 * Helpers for ObLocation: an Oreo-or-newer flag, and whenTrue, which runs its block only when the
 * condition is true, with null counting as false.
 */
@file:JvmName("ObLocationKt")

package com.solviren.observer.location.model

import android.os.Build

internal val isOreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

internal inline fun <T> whenTrue(condition: Boolean?, crossinline block: () -> T?): T? {
    return if (condition == true) {
        block.invoke()
    } else {
        null
    }
}
