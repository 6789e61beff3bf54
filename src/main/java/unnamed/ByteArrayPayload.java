package unnamed;

/**
 * Parcelable payload type that also carries the SerializableMarker interface.
 */
public final class ByteArrayPayload extends unnamed.ParcelableBase implements unnamed.SerializableMarker {
    public ByteArrayPayload(byte[] bytes) {
        super(ByteSourceFactory.getDefaultInstance());
    }

}
