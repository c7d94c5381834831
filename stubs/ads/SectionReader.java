// Stands in for the ads SDK's media section reader (ExoPlayer's SectionReader).
package ads;

public final class SectionReader {
    public SectionReader(TableReader reader) {
    }
}
