// Stands in for the ads SDK's media table reader (ExoPlayer's PMT reader): the extractor and table id it reads for.
package ads;

public final class TableReader {
    public TableReader(StreamExtractor extractor, int id) {
    }
}
