package com.solviren.android.common.model.venue;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Value object for venue events.
 */
public class VenueEvents extends AbstractModel {

    public static Builder builder() {
        return new Builder();
    }

    private final List<VenueEvent> mVenueEvents;

    private VenueEvents(Builder builder) {
        // The list is not copied, so events added to the same builder after build appear in this
        // instance.
        mVenueEvents = Collections.unmodifiableList(builder.mVenueEvents);
    }

    /**
     * Returns the venue events, or an empty {@link List} if none are available.
     *
     * @return a {@link List} of venue events
     */
    public List<VenueEvent> getEvents() {
        return mVenueEvents;
    }

    /**
     * Whether or not there are any venue events available.
     *
     * @return <tt>true</tt> if there are no venue events, <tt>false</tt> otherwise
     */
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(mVenueEvents);
    }

    public static class Builder {

        private final List<VenueEvent> mVenueEvents = new ArrayList<>();

        private Builder() {}

        public VenueEvents build() {
            return new VenueEvents(this);
        }

        public Builder event(VenueEvent venueEvent) {
            // Null events are rejected so that the list never contains null.
            ParamUtil.validateParamsNotNull(venueEvent);
            mVenueEvents.add(venueEvent);
            return this;
        }

        public Builder events(List<VenueEvent> venueEvents) {
            // A null list is treated as empty, but a null element inside it throws through
            // event().
            for (VenueEvent venueEvent : CollectionUtils.emptyIfNull(venueEvents)) {
                event(venueEvent);
            }
            return this;
        }
    }
}
