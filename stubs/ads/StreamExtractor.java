// Stands in for the ads SDK's media stream extractor (ExoPlayer's TsExtractor): its section readers by id.
package ads;

import android.util.SparseArray;

public final class StreamExtractor {
    public final SparseArray<SectionReader> readers = new SparseArray<>();
    public int tableCount;
}
