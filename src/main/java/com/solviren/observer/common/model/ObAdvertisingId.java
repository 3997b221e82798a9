package com.solviren.observer.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObAdvertisingId implements ObTrackable {

    /**
     * These JSON names are the serialized form. The Java field names can change freely, but
     * changing these names changes the output.
     */
    @Expose
    @SerializedName("user_id_type")
    private ObAdvertisingId.Type mAdIdType;

    @Expose
    @SerializedName("user_id")
    private String mAdId;

    /**
     * Leaves both type and id null; equals and hashCode accept nulls.
     */
    public ObAdvertisingId() {
        this(null, null);
    }

    /**
     * Constructor. Creates a new ObAdvertisingId based on the type specified by type.
     * @param type  type of ad id represented by this instance.
     * @param id    id string value.
     */
    public ObAdvertisingId(Type type, String id) {
        mAdIdType = type;
        mAdId = id;
    }

    /**
     * Retrieves the id value for this ObAdvertisingId.
     * @return id for this ObAdvertisingId.
     */
    public String getId() {
        return mAdId;
    }

    /**
     * Retrieves the <code>Type</code> represented by this instance.
     * @return <code>Type</code> of this instance.
     */
    public Type getIdType() {
        return mAdIdType;
    }

    @Override
    public ObTrackableType getTrackableType() {
        return null;
    }

    @Override
    public String toString() {
        return "ObAdvertisingId{" +
                "type=" + mAdIdType +
                ", id='" + mAdId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ObAdvertisingId)) return false;

        ObAdvertisingId that = (ObAdvertisingId) o;

        if (mAdIdType != that.mAdIdType) return false;
        return mAdId != null ? mAdId.equals(that.mAdId) : that.mAdId == null;

    }

    @Override
    public int hashCode() {
        // Null parts hash as 0. For example, a null type with id "a" gives 31 * 0 + 97 = 97.
        int result = mAdIdType != null ? mAdIdType.hashCode() : 0;
        result = 31 * result + (mAdId != null ? mAdId.hashCode() : 0);
        return result;
    }

    /**
     * Gson writes enum values by constant name unless annotated, so renaming a constant changes
     * the serialized "user_id_type" value.
     */
    public enum Type {
        GOOGLE_PLAY,
        AMAZON,
        ANDROID,
        UUID
    }

}
