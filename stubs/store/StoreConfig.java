// Stands in for the ads SDK's store configuration (named only).
package store;

public interface StoreConfig {
}
