/*
 * Extension functions that turn one implicit broadcast into a separate explicit broadcast for each
 * receiver the package manager finds for the intent. The three variants differ only in filtering:
 * the first sends to every match, the second keeps only receivers in the given package, and the
 * third drops that package.
 */
package com.solviren.observer.common.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent

fun Context.sendExplicitBroadcast(intent: Intent) {
    // Flags 0 asks for no extra match options; if no receiver matches, the list is empty and
    // nothing is sent.
    packageManager.queryBroadcastReceivers(intent, 0)
        .forEach {
            // Each receiver gets its own copy of the intent, so the caller's intent never has a
            // component set on it.
            val explicitIntent = Intent(intent).apply {
                component = ComponentName(
                    it.activityInfo.applicationInfo.packageName,
                    it.activityInfo.name
                )
            }
            sendBroadcast(explicitIntent)
        }
}

fun Context.sendExplicitBroadcastForPackage(intent: Intent, hostPackageName: String) {
    packageManager.queryBroadcastReceivers(intent, 0)
        .filter {
            // The package match ignores case, so "Com.Example" matches a receiver in package
            // "com.example".
            it.activityInfo.applicationInfo.packageName.equals(hostPackageName,
                ignoreCase = true)
        }.forEach {
            val explicitIntent = Intent(intent).apply {
                component = ComponentName(
                    it.activityInfo.applicationInfo.packageName,
                    it.activityInfo.name
                )
            }
            sendBroadcast(explicitIntent)
        }
}

    fun Context.sendExplicitBroadcastExcludePackage(intent: Intent, hostPackageName: String) {
        packageManager.queryBroadcastReceivers(intent, 0)
            .filter {
                // This is the reverse of the filter above: every receiver whose package matches
                // the given name, ignoring case, is skipped.
                !it.activityInfo.applicationInfo.packageName.equals(hostPackageName,
                    ignoreCase = true)
            }.forEach {
                val explicitIntent = Intent(intent).apply {
                    component = ComponentName(
                        it.activityInfo.applicationInfo.packageName,
                        it.activityInfo.name
                    )
                }
                sendBroadcast(explicitIntent)
            }
    }
