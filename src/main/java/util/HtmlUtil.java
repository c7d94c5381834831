package util;

/**
 * Joins pieces of an HTML page into a builder the caller can go on appending to.
 */
public final class HtmlUtil {

    /**
     * No parts gives an empty builder; a null part appends "null".
     */
    public static StringBuilder concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
