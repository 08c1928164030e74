/*
 * Serializes unsigned short arrays held as short[], with UShortArrayBuilder collecting elements
 * during decoding. The base class drives the calls: it creates or sizes a builder and then passes
 * each element index to writeContent, which decodes one short and appends it.
 */
package unnamed;

import java.util.Arrays;

public final class UShortArraySerializer extends PrimitiveArraySerializer implements SerializerInterface {
    public static final UShortArraySerializer INSTANCE = new UShortArraySerializer();

    public UShortArraySerializer() {
        super(SerializationHelpers.descriptorOf(UShortSerialDescriptor.INSTANCE));
    }

    @Override
    public int getSize(Object obj) {
        return sizeOf((short[]) obj);
    }

    @Override
    public void writeContent(CompositeDecoder compositeDecoder, int i, Object obj, boolean z) {
        // Reads the short at index i through the decoder and appends it to the builder.
        writeElement(compositeDecoder, i, (UShortArrayBuilder) obj, z);
    }

    @Override
    public Object toBuilder(Object obj, int i) {
        return copyOfSize((short[]) obj, i);
    }

    public int sizeOf(short[] sizeOf) {
        sizeOf.getClass();
        return sizeOf.length;
    }

    @Override
    public UShortArrayBuilder builderOfCapacity(int capacity) {
        return new UShortArrayBuilder(capacity);
    }

    @Override
    public UShortArrayBuilder empty() {
        return new UShortArrayBuilder();
    }

    public void writeElement(CompositeDecoder decoder, int i, UShortArrayBuilder builder, boolean z) {
        decoder.getClass();
        builder.getClass();
        builder.append(decoder.decodeShortElement(getDescriptor(), i));
    }

    public UShortArrayBuilder copyOfSize(short[] array, int i) {
        array.getClass();
        // When the target size equals the length, the array is wrapped without copying. Otherwise
        // Arrays.copyOf truncates or zero-pads it: length 3 with i of 5 gives five elements, the
        // last two 0, and the original length 3 is passed along with the copy.
        if (i == array.length) {
            return new UShortArrayBuilder(array);
        }
        return new UShortArrayBuilder(Arrays.copyOf(array, i), array.length);
    }
}
