// Stands in for the ads SDK's ad context passed to UrlBuilder (named only).
package ads;

public final class AdContext {
}
