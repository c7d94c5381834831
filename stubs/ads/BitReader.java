// Stands in for the ads SDK's media bit reader (ExoPlayer's ParsableBitArray).
package ads;

/** Reads bits most significant first from a byte array of limit bytes. */
public final class BitReader {
    byte[] data;
    int bitPosition;
    private final int limit;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readBits(int count) {
        checkRoom(count);
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        checkRoom(count);
        bitPosition += count;
    }

    private void checkRoom(int count) {
        if (bitPosition + count > limit * 8) {
            throw new IllegalStateException("Read past the limit of " + limit + " bytes");
        }
    }
}
