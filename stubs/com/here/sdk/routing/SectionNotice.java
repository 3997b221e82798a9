// Stand-in for HERE SDK routing (not served): a notice that a section breaks a requested rule.
package com.here.sdk.routing;

public final class SectionNotice {
    public SectionNoticeCode code;

    public SectionNotice(SectionNoticeCode code) {
        this.code = code;
    }
}
