// Stands in for the ads SDK's task run on its SQLite database.
package ads;

public interface DatabaseTask {
    Object apply(Object database);
}
