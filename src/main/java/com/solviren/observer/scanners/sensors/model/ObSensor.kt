package com.solviren.observer.scanners.sensors.model

import com.solviren.observer.common.model.ObTrackable

/** A reading of one of the device's sensors, kept in a trace like any other trackable. */
interface ObSensor : ObTrackable
