/*
 * Base for a report trace that records its creation time and location permission state once, keeps
 * the best location offered, and converts to and from JSON. Subclasses decide how trackables are
 * stored. The Gson helper wraps ObTrackable and ObSensor values with their runtime class name, so
 * interface-typed fields come back as their concrete classes.
 */
package com.solviren.observer.reporting.core.model

import android.Manifest
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.solviren.observer.common.model.ObTrackable
import com.solviren.observer.common.util.PermissionsUtil
import com.solviren.observer.location.model.ObLocation
import com.solviren.observer.scanners.sensors.model.ObSensor
import java.lang.reflect.Type

abstract class ObTrace(context: Context) {
    private var location: ObLocation? = null

    @SerializedName("timestamp")
    val timeStamp: Long = System.currentTimeMillis()

    /**
     * Checked only at construction, so a later grant or revoke is not reflected here.
     */
    val fineLocationPermission = PermissionsUtil.hasPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION)

    val coarseLocationPermission = PermissionsUtil.hasPermission(context,
            Manifest.permission.ACCESS_COARSE_LOCATION)

    abstract fun addTrackable(trackable: ObTrackable)

    abstract fun hasTrackables(): Boolean

    // Keeps the current location when it is more accurate than the new one
    fun setLocation(location: ObLocation?) {
        // A null location is ignored, so it never clears one already held.
        if (location != null) {
            if (this.location != null && this.location!!.isMoreAccurateThan(location)) {
                return
            }

            this.location = location
        }
    }

    fun getLocation() = location

    fun toJson(): String = ObTraceGsonHelper.gson.toJson(this)

    companion object {
        @JvmStatic
        fun fromJson(json: String, clazz: Class<*>): Any = ObTraceGsonHelper.gson.fromJson(json, clazz)
    }

    object ObTraceGsonHelper {

        /**
         * A new Gson is built on every access, and both adapters are registered so toJson and
         * fromJson agree.
         */
        val gson: Gson
            get() = GsonBuilder()
                    .registerTypeAdapter(ObTrackable::class.java, InterfaceAdapter<ObTrackable>())
                    .registerTypeAdapter(ObSensor::class.java, InterfaceAdapter<ObSensor>())
                    .create()

        // Wraps a value as {"type": class name, "data": value} so interface-typed values can be read back
        class InterfaceAdapter<T : Any> : JsonDeserializer<T>, JsonSerializer<T> {

            override fun serialize(src: T, interfaceType: Type, context: JsonSerializationContext): JsonElement {
                val obj = JsonObject()
                // For example, an ObSdkInfo becomes {"type":
                // "com.solviren.observer.model.ObSdkInfo", "data": {...}}, and resolveType loads
                // that full class name back.
                obj.addProperty("type", src.javaClass.name)
                obj.add("data", context.serialize(src))
                return obj
            }

            override fun deserialize(elem: JsonElement, interfaceType: Type, context: JsonDeserializationContext): T {
                // The input must be a JSON object, and a missing "type" or "data" member raises
                // JsonParseException.
                val obj = elem as JsonObject
                val typeString = getRequiredMember(obj, "type")
                val element = getRequiredMember(obj, "data")
                val type = resolveType(typeString)
                return context.deserialize(element, type)
            }

            private fun getRequiredMember(obj: JsonObject, name: String) =
                    obj.get(name) ?: throw JsonParseException("no '$name' member found in what was expected to be an interface wrapper")

            private fun resolveType(element: JsonElement): Type {
                try {
                    // The type string must be a fully qualified name that Class.forName can load;
                    // otherwise the error is rethrown as JsonParseException.
                    return Class.forName(element.asString)
                } catch (e: ClassNotFoundException) {
                    throw JsonParseException(e)
                }

            }
        }
    }
}
