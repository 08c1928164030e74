/*
 * Creates animation vectors of one to four floats and copies float stores element by element.
 */
package unnamed;

public abstract class VectorUtils {

    public static final AnimationVector1D createVector1(float f) {
        return new AnimationVector1D(f);
    }

    public static final AnimationVector2D createVector2(float f, float f2) {
        return new AnimationVector2D(f, f2);
    }

    public static final AnimationVector3D createVector3(float f, float f2, float f3) {
        return new AnimationVector3D(f, f2, f3);
    }

    public static final AnimationVector4D createVector4(float f, float f2, float f3, float f4) {
        return new AnimationVector4D(f, f2, f3, f4);
    }

    public static final AbstractFloatStore copyVector(AbstractFloatStore abstractFloatStore) {
        // The loop runs over the copy's size and fills each slot from the source.
        AbstractFloatStore createEmptyCopy = createEmptyCopy(abstractFloatStore);
        int size = createEmptyCopy.size();
        for (int i = 0; i < size; i++) {
            createEmptyCopy.setFloat(i, abstractFloatStore.getFloat(i));
        }
        return createEmptyCopy;
    }

    public static final void copyInto(AbstractFloatStore abstractFloatStore, AbstractFloatStore abstractFloatStore2) {
        // The first argument is the destination and the second the source; the loop uses the
        // destination's size, so the source needs at least that many values.
        int size = abstractFloatStore.size();
        for (int i = 0; i < size; i++) {
            abstractFloatStore.setFloat(i, abstractFloatStore2.getFloat(i));
        }
    }

    public static final AbstractFloatStore createEmptyCopy(AbstractFloatStore abstractFloatStore) {
        // Returns whatever copy() yields; copyVector then overwrites every slot it covers.
        AbstractFloatStore copy = abstractFloatStore.copy();
        copy.getClass();
        return copy;
    }
}
