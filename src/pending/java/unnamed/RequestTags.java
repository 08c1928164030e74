/*
 * Appends a RequestTagElement carrying the given name to the end of the modifier chain.
 */
package unnamed;

public abstract class RequestTags {
    public static final Modifier2 withTag(Modifier2 requestTag, String name) {
        return requestTag.then(new RequestTagElement(name));
    }
}
