/*
 * Mutable holder for the settings of one ad request. Every collection and bundle is created empty
 * in the constructor, so callers can add to them directly without null checks.
 */
package app.ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestParams {
    public boolean designedForFamilies;

    public Date birthday;
    public int gender;
    public int childDirectedTreatment;
    public int timeoutMs;
    /**
     * These fields are final, but their contents can change; the raw types accept any element.
     */
    public final HashSet keywords;
    public final Bundle networkExtras;
    public final HashMap customTargeting;
    public final HashSet testDeviceIds;
    public final Bundle pluginExtras;
    public final HashSet contentUrls;
    public final ArrayList customMatchingCriteria;

    public AdRequestParams() {
        this.keywords = new HashSet();
        this.networkExtras = new Bundle();
        this.customTargeting = new HashMap();
        this.testDeviceIds = new HashSet();
        this.pluginExtras = new Bundle();
        this.contentUrls = new HashSet();
        this.customMatchingCriteria = new ArrayList();
        // Gender and child-directed treatment start at -1 instead of the int default 0. The
        // timeout starts at 60000 ms, which is one minute.
        this.gender = -1;
        this.childDirectedTreatment = -1;
        this.timeoutMs = 60000;
    }
}
