/*
 * Represents one observed occurrence as an action, a creation time, typed parameter values and
 * untyped extra objects, all assembled through the nested Builder. An event keeps the builder's
 * own maps rather than copies, so a builder should not be changed after build while its event is
 * in use. buildUpon starts a new builder from an event's contents and keeps its creation time. The
 * tracking service uses this to add common parameters without touching the posted event.
 */
package com.solviren.android.common.tracking;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Events are a generic application observation abstraction, which give two major advantages:
 *  - you won't need to be aware of the back-end analytics service you're gonna consume, but rather focus on
 * reporting generic observations, which will be subscribed to, in order to track them
 *  - you'll have the chance to send the same event to multiple analytics services
 *
 * Customization of the event tracking process is made possible via transforming {@link TrackingEvent}s to
 * back-end-analytics-service-compatible data, via registering the corresponding {@link EventTracker} with the
 * {@link EventTrackingService}.
 */
public class TrackingEvent {

    private final EventAction mEventAction;
    private final Date mCreateTime;
    /**
     * Parameter values keyed by EventParam; this is the builder's map, handed over at
     * construction.
     */
    private final Map<EventParam, EventData.ParamValue> mDataMap;
    private final Map<ExtraData, Object> mArbitraryObjects;

    /**
     * Entries are copied into a fresh builder with putAll, so adding to that builder leaves this
     * event's maps unchanged, though the value objects themselves are shared.
     */
    public Builder buildUpon() {
        return new Builder(mEventAction, mCreateTime)
                .data(mDataMap).extraData(mArbitraryObjects);
    }

    public EventAction action() {
        return mEventAction;
    }

    public Map<EventParam, EventData.ParamValue> data() {
        return mDataMap;
    }

    public Map<ExtraData, Object> extraData() {
        return mArbitraryObjects;
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's assignment
     * rather than here; an absent key gives null.
     */
    public <T> T extraData(ExtraData dataKey) {
        ParamUtil.validateParamNotNull(dataKey);
        return (T) mArbitraryObjects.get(dataKey);
    }

    public <T extends EventData.ParamValue> T data(EventParam dataKey) {
        ParamUtil.validateParamNotNull(dataKey);
        return (T) mDataMap.get(dataKey);
    }

    /**
     * Same lookup as extraData, but a missing key throws NullPointerException; requireData below
     * does the same for data.
     */
    public <T> T requireExtraData(ExtraData dataKey) {
        ParamUtil.validateParamNotNull(dataKey);
        return Objects.requireNonNull((T) mArbitraryObjects.get(dataKey));
    }

    public <T extends EventData.ParamValue> T requireData(EventParam dataKey) {
        ParamUtil.validateParamNotNull(dataKey);
        return Objects.requireNonNull((T) mDataMap.get(dataKey));
    }

    public Date createTime() {
        return mCreateTime;
    }

    @Override
    public String toString() {
        return "ACTION: " + mEventAction
                + ", TIME: " + mCreateTime
                + ", DATA: " + mDataMap
                + ", EXTRA DATA: " + mArbitraryObjects;
    }

    /**
     * An empty event of given kind, created just now.
     */
    public TrackingEvent(EventAction action) {
        // Goes through a new Builder, so the creation time is now and both maps start empty.
        this(new Builder(action));
    }

    private TrackingEvent(Builder builder) {
        mEventAction = builder.mEventAction;
        mDataMap = builder.mDataMap;
        mArbitraryObjects = builder.mArbitraryObjects;
        mCreateTime = builder.mCreateTime;
    }

    /**
     * Collects the values for one event; each data or extraData call overwrites any earlier value
     * under the same key, while multivaluedData accumulates.
     */
    public static class Builder {
        private final EventAction mEventAction;
        private final Date mCreateTime;
        private final Map<EventParam, EventData.ParamValue> mDataMap = new HashMap<EventParam, EventData.ParamValue>();
        private final Map<ExtraData, Object> mArbitraryObjects = new HashMap<ExtraData, Object>();

        public TrackingEvent build() {
            return new TrackingEvent(this);
        }

        public Builder data(Map<EventParam, EventData.ParamValue> paramValues) {
            ParamUtil.validateParamNotNull(paramValues);
            mDataMap.putAll(paramValues);
            return this;
        }

        public Builder data(EventParam eventParam, boolean booleanValue) {
            ParamUtil.validateParamNotNull(eventParam);
            mDataMap.put(eventParam, EventData.BooleanValue.from(booleanValue));
            return this;
        }

        public Builder data(EventParam eventParam, CharSequence stringValue) {
            ParamUtil.validateParamsNotNull(eventParam);
            mDataMap.put(eventParam, EventData.CustomValue.fromString(stringValue));
            return this;
        }

        public Builder data(EventParam eventParam, int value) {
            ParamUtil.validateParamsNotNull(eventParam);
            mDataMap.put(eventParam, EventData.CustomValue.fromInt(value));
            return this;
        }

        public Builder data(EventParam eventParam, long value) {
            ParamUtil.validateParamsNotNull(eventParam);
            mDataMap.put(eventParam, EventData.CustomValue.fromLong(value));
            return this;
        }

        public Builder data(EventParam eventParam, float value) {
            ParamUtil.validateParamsNotNull(eventParam);
            mDataMap.put(eventParam, EventData.CustomValue.fromFloat(value));
            return this;
        }

        public Builder data(EventParam eventParam, double value) {
            ParamUtil.validateParamsNotNull(eventParam);
            mDataMap.put(eventParam, EventData.CustomValue.fromDouble6(value));
            return this;
        }

        /**
         * Unlike the bulk and primitive overloads, this one also rejects a null value.
         */
        public Builder data(EventParam eventParam, EventData.ParamValue paramValue) {
            ParamUtil.validateParamsNotNull(eventParam, paramValue);
            mDataMap.put(eventParam, paramValue);
            return this;
        }

        /**
         * The first call for a key stores a new MultiValuedParamValue, and later calls replace it
         * with the result of extend. Example: adding A and then B under P stores
         * MultiValuedParamValue(A), then that value extended by B. If P was first set by a
         * single-value data call, this throws IllegalStateException, whereas a later plain data
         * call for P would overwrite the multi-value.
         */
        public Builder multivaluedData(EventParam eventParam, EventData.ParamValue value) {
            ParamUtil.validateParamsNotNull(eventParam, value);
            if (mDataMap.containsKey(eventParam)) {
                if (mDataMap.get(eventParam) instanceof EventData.MultiValuedParamValue) {
                    mDataMap.put(eventParam, ((EventData.MultiValuedParamValue) mDataMap.get(eventParam)).extend(value));
                } else {
                    throw new IllegalStateException("already added as a single value");
                }
            } else {
                mDataMap.put(eventParam, new EventData.MultiValuedParamValue(value));
            }
            return this;
        }

        /**
         * Null objects are rejected, so extraData(key) returning null means the key was never set.
         */
        public Builder extraData(ExtraData key, Object arbitraryObject) {
            ParamUtil.validateParamsNotNull(key, arbitraryObject);
            mArbitraryObjects.put(key, arbitraryObject);
            return this;
        }

        /**
         * The creation time is stamped when the builder is made, not when build is called.
         */
        public Builder(EventAction action) {
            ParamUtil.validateParamNotNull(action);
            mEventAction = action;
            mCreateTime = new Date();
        }

        /**
         * Used by buildUpon to carry over the original creation time.
         */
        private Builder(EventAction action, Date createTime) {
            ParamUtil.validateParamsNotNull(action, createTime);
            mEventAction = action;
            mCreateTime = createTime;
        }

        /**
         * Private, so extra data can be bulk-copied only from an existing event.
         */
        private Builder extraData(Map<ExtraData, Object> arbitraryObjects) {
            ParamUtil.validateParamNotNull(arbitraryObjects);
            mArbitraryObjects.putAll(arbitraryObjects);
            return this;
        }
    }


    /**
     * Event actions for an event e.g TAPPED_SCREEN ... In essence, "what happened".
     * Payloads should be included in {@link EventParam}s for each of the EventActions
     */
    public interface EventAction {
    }

    /**
     * Param keys for each of the {@link EventAction}s
     */
    public interface EventParam {
    }

    /**
     * Keys for the untyped objects in extra data, kept separate from EventParam values.
     */
    public interface ExtraData {
    }

}
