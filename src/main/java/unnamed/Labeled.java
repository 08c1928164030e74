package unnamed;

/**
 * Label accessors plus markFailure, count and clear; their meaning is left to implementers.
 */
public interface Labeled {

    String getLabel();

    void setLabel(String newLabel);

    void markFailure();

    int getCount();

    void clear();

}
