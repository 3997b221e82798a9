/*
 * Host-app extras as a trackable; the stored trackableTypeField lets Gson, which reads fields,
 * write the type under "trackable_type".
 */
package com.solviren.observer.model

import com.google.gson.annotations.SerializedName
import com.solviren.observer.common.model.ObTrackable

data class ObHostAppExtras(val extras: Map<String, Any>) : ObTrackable {
    override val trackableType get() = ObTrackable.ObTrackableType.TRACKABLE_HOST_APP_EXTRAS
    @SerializedName("trackable_type")
    val trackableTypeField: String = trackableType.value
}
