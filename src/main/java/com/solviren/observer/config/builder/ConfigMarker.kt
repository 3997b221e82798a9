package com.solviren.observer.config.builder

/** Keeps the config builder DSL's scopes apart. */
@DslMarker
annotation class ConfigMarker
