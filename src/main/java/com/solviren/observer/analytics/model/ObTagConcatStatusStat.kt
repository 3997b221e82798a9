/*
 * Counter whose tag joins tag and value, e.g. "scan.3".
 */
package com.solviren.observer.analytics.model

class ObTagConcatStatusStat(
    tag: String,
    tagValue: Any
) : ObCounterUsageStat(tag) {
    override val tag = "$tag.$tagValue"
}
