/*
 * Describes a key/value pair encoded as a nested entry message, with the key as field number 1 and
 * the value as field number 2, the layout of a protobuf map entry. Entry keeps the wire types, and
 * the static helpers size and write any key and value against those types. computeFieldSize adds
 * the outer tag cost to the size of the entry.
 */
package unnamed;

public class TaggedPairField {
    public final Entry entry;

    public final Object key;

    public final Object value;

    public TaggedPairField(WireFormat.FieldType fieldType, Object obj, WireFormat.FieldType fieldType2, Object obj2) {
        this.entry = new Entry(fieldType, obj, fieldType2, obj2);
        this.key = obj;
        this.value = obj2;
    }

    /**
     * Uses only the wire types from the entry; the key and value to measure come from the
     * arguments.
     */
    public static int computeEntrySize(Entry entry, Object obj, Object obj2) {
        return FieldSet.b(entry.keyType, 1, obj) + FieldSet.b(entry.valueType, 2, obj2);
    }

    public static TaggedPairField create(WireFormat.FieldType fieldType, Object obj, WireFormat.FieldType fieldType2, Object obj2) {
        return new TaggedPairField(fieldType, obj, fieldType2, obj2);
    }

    /**
     * Writes the key before the value, in the same field order that computeEntrySize measures.
     */
    public static void writeEntry(CodedOutputStream codedOutput, Entry entry, Object obj, Object obj2) {
        FieldSet.v(codedOutput, entry.keyType, 1, obj);
        FieldSet.v(codedOutput, entry.valueType, 2, obj2);
    }

    /**
     * Combines CodedOutputStream.I for field number i with CodedOutputStream.u of the entry size.
     */
    public int computeFieldSize(int i, Object key, Object value) {
        return CodedOutputStream.I(i) + CodedOutputStream.u(computeEntrySize(this.entry, key, value));
    }

    public Entry getEntry() {
        return this.entry;
    }

    /**
     * Holds the key and value wire types along with the pair the field was built with.
     */
    public static class Entry {
        public final WireFormat.FieldType keyType;
        public final Object entryKey;
        public final WireFormat.FieldType valueType;
        public final Object entryValue;

        public Entry(WireFormat.FieldType keyType, Object key, WireFormat.FieldType valueType, Object value) {
            this.keyType = keyType;
            this.entryKey = key;
            this.valueType = valueType;
            this.entryValue = value;
        }
    }
}
