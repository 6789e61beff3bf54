/*
 * Wraps a byte array as a payload, built on the default ByteSourceFactory instance.
 */
package unnamed;

public final class ByteArrayPayload extends unnamed.ParcelableBase implements unnamed.SerializableMarker {
    public final byte[] bytes;

    public ByteArrayPayload(byte[] bytes) {
        super(ByteSourceFactory.getDefaultInstance());
        // The array is stored by reference, so later changes to it show through.
        this.bytes = bytes;
    }

}
