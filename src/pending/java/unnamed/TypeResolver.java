package unnamed;

/** Resolves a [Type] by name. */
public abstract class TypeResolver {
    /** Returns the type found for the name, or one from [FallbackTypes] if none was found. */
    public final Type resolve(String qualifiedName) {
        // If find returns null, the result comes from FallbackTypes.forName with the same name.
        Type found = find(qualifiedName);
        return found == null ? FallbackTypes.forName(qualifiedName) : found;
    }

    /** Looks up a [Type] by name; returns null when none is found. */
    public abstract Type find(String name);

}
