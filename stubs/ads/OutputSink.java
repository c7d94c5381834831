// Stands in for a media extractor type the ads SDK passes to PayloadReader.init (named only).
package ads;

public interface OutputSink {
}
