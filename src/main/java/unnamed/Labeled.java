package unnamed;

/**
 * Label accessors plus reset, count and clear; their meaning is left to implementers.
 */
public interface Labeled {

    String getLabel();

    void setLabel(String newLabel);

    void reset();

    int getCount();

    void clear();

}
