// Stands in for the ads SDK's service registry singleton.
package core;

import common.AdUtils;

public final class Services {
    public static final Services INSTANCE = new Services();
    public final AdUtils utils = new AdUtils();
}
