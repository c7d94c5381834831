// Stands in for the ads SDK's media section payload reader (ExoPlayer's SectionPayloadReader).
package ads;

public interface PayloadReader {
    void init(TimestampSource source, OutputSink output, TrackIds trackIds);

    void readSegments(ByteReader reader);
}
