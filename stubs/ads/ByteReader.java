// Stands in for the ads SDK's media byte reader (ExoPlayer's ParsableByteArray).
package ads;

public final class ByteReader {
    private final byte[] data;
    public int position;
    public final int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /** Copies the next count bytes into the bit reader and rewinds it to their first bit. */
    public void readInto(BitReader bits, int count) {
        System.arraycopy(data, position, bits.data, 0, count);
        position += count;
        bits.bitPosition = 0;
    }
}
