/*
 * Each builder field is copied into a public final field once, in the constructor, so the object
 * always holds the same references.
 */
package ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Immutable snapshot of an AdRequestBuilder. Only the three sets and the map are wrapped
 * read-only; keywords, location and both bundles are the builder's own objects.
 */
public final class AdRequestParams {

    public final Date creationDate;
    public final ArrayList keywords;
    public final int gender;
    public final Set<String> contentUrls;
    public final Location location;
    public final Bundle extras;
    public final Map<Class<Object>, Object> customTargeting;
    public final int requestAgent;
    public final Set<String> neighboringUrls;
    public final Bundle publisherExtras;
    public final Set<String> testDeviceIds;
    public final boolean canRequestAds;
    public final int childDirected;

    /**
     * The builder's contentUrls, customTargeting, neighboringUrls and testDevices must be
     * non-null, because the Collections wrappers throw NullPointerException on null.
     */
    public AdRequestParams(AdRequestBuilder builder) {
        this.creationDate    = builder.creationDate;
        this.keywords        = builder.keywords;
        this.gender          = builder.gender;
        // unmodifiableSet returns a read-only view, not a copy. Entries added to the builder's set
        // after this constructor runs still show up here, and the same holds for the map and the
        // other two sets.
        this.contentUrls     = Collections.unmodifiableSet(builder.contentUrls);
        this.location        = builder.location;
        this.extras          = builder.extras;
        this.customTargeting = Collections.unmodifiableMap(builder.customTargeting);
        this.requestAgent    = builder.requestAgent;
        this.neighboringUrls = Collections.unmodifiableSet(builder.neighboringUrls);
        this.publisherExtras = builder.publisherExtras;
        this.testDeviceIds   = Collections.unmodifiableSet(builder.testDevices);
        this.canRequestAds   = builder.canRequestAds;
        this.childDirected   = builder.childDirected;
    }
}
