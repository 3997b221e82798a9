/*
 * Optional SDK version and build details as a trackable; trackableTypeField copies the getter-only
 * type into a field that Gson writes.
 */
package com.solviren.observer.model

import com.google.gson.annotations.SerializedName
import com.solviren.observer.common.model.ObTrackable

data class ObSdkInfo(
    val versionCode: Int? = null,
    val versionName: String? = null,
    val buildType: String? = null
) : ObTrackable {
    override val trackableType get() = ObTrackable.ObTrackableType.TRACKABLE_SDK
    @SerializedName("trackable_type")
    val trackableTypeField: String = trackableType.value
}
