/*
 * A Map type whose builder() returns a Builder, itself a Map, whose build() produces another
 * ImmutableMap.
 */
package unnamed;

import java.util.Map;

public interface ImmutableMap extends Map, jh6 {

    public interface Builder extends Map, nh6 {
        ImmutableMap build();
    }

    Builder builder();
}
