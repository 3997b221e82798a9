/*
 * Read-only list of VenueEvent objects, assembled through a Builder that collects events in the
 * order they are added.
 */
package com.solviren.android.ace.address;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VenueEvents extends AbstractModel {

    private final List<VenueEvent> mVenueEvents;

    private VenueEvents(Builder builder) {
        // unmodifiableList wraps the builder's ArrayList rather than copying it, so events added
        // to the same builder after build() also appear in this object's list.
        mVenueEvents = Collections.unmodifiableList(builder.mVenueEvents);
    }

    public List<VenueEvent> getEvents() {
        return mVenueEvents;
    }

    public boolean isEmpty() {
        return ContainerUtil.isEmpty(mVenueEvents);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<VenueEvent> mVenueEvents;

        private Builder() {
            mVenueEvents = new ArrayList<VenueEvent>();
        }

        public Builder event(VenueEvent venueEvent) {
            ParamUtil.validateParamsNotNull(venueEvent);
            mVenueEvents.add(venueEvent);
            return this;
        }

        public Builder events(List<VenueEvent> venueEvents) {
            // Each element is routed through event(), so the per-element null check and the
            // insertion order are the same as for single calls.
            for (VenueEvent venueEvent : ContainerUtil.emptyIfNull(venueEvents)) {
                event(venueEvent);
            }
            return this;
        }

        public VenueEvents build() {
            return new VenueEvents(this);
        }
    }
}
