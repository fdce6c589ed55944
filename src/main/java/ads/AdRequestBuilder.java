/*
 * Plain public fields with no checks or locking. The code that assembles a request sets everything
 * the request will carry directly on these fields.
 */
package ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the parts of one ad request; AdRequestParams takes a snapshot of it.
 */
public final class AdRequestBuilder {
    public Date creationDate;
    public ArrayList keywords = new ArrayList();
    /**
     * Starts at -1, as requestAgent and childDirected do. The sets, map and bundles start empty
     * and are final, so they are filled in place and never replaced.
     */
    public int gender = -1;
    public final Set<String> contentUrls = new HashSet<>();
    public Location location;
    public final Bundle extras = new Bundle();
    public final Map<Class<Object>, Object> customTargeting = new HashMap<>();
    public int requestAgent = -1;
    public final Set<String> neighboringUrls = new HashSet<>();
    public final Bundle publisherExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
    public boolean canRequestAds;
    public int childDirected = -1;
}
