/*
 * Reads primitives, strings, inline and structured values from a serialized form;
 * decodeSerializableValue hands this decoder to the deserializer, which pulls the values it needs.
 */
package unnamed;

public interface Decoder {

    StructureDecoder beginStructure(FunctionParameter descriptor);

    default Object decodeSerializableValue(Deserializer deserializer) {
        return deserializer.deserialize(this);
    }

    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    Decoder decodeInline(FunctionParameter descriptor);

    boolean decodeNotNullMark();

    Void decodeNull();
}
