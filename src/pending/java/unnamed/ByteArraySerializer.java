/*
 * Serializes byte arrays through the shared array-serializer base, using the byte element
 * serializer. Decoding appends each element to a growable ByteArrayAccumulator.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArraySerializer extends ArraySerializerBase implements ValueSerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    public ByteArraySerializer() {
        super(BuiltinSerializers.byteSerializer(ByteCompanion.INSTANCE));
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((byte[]) obj);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder, boolean flag) {
        writeBytes(decoder, index, (ByteArrayAccumulator) builder, flag);
    }

    @Override
    public Object toBuilder(Object obj, int length) {
        return copyOfLength((byte[]) obj, length);
    }

    @Override
    public ByteArrayAccumulator emptyBuilder() {
        return new ByteArrayAccumulator();
    }

    @Override
    public ByteArrayAccumulator builderOfSize(int size)
    {
        return new ByteArrayAccumulator(size);
    }

    public int sizeOf(byte[] array)
    {
        array.getClass();
        return array.length;
    }

    public void writeBytes(ElementDecoder decoder, int index, ByteArrayAccumulator value, boolean flag)
    {
        decoder.getClass();
        value.getClass();
        // Decodes the element at index against this serializer's descriptor and appends it. The
        // accumulator's order therefore follows the call order, not index.
        value.append(decoder.decodeByteElement(getDescriptor(), index));
    }

    public ByteArrayAccumulator copyOfLength(byte[] bytes, int n)
    {
        bytes.getClass();
        // When the length already matches, the given array is wrapped with no copy made here.
        if (bytes.length == n)
            return new ByteArrayAccumulator(bytes);

        // Arrays.copyOf truncates or pads with zeros to n, and the original length is passed
        // alongside. For example, 3 bytes with n = 5 give a five-byte array ending in two zeros,
        // plus 3.
        return new ByteArrayAccumulator(Arrays.copyOf(bytes,n), bytes.length);
    }
}
