/*
 * Combines e56 and q46 and adds operations that return a chain with one element added or removed.
 */
package unnamed;

public interface MutableChain extends e56, q46 {
   MutableChain withElement(Object element);

   MutableChain withoutElement(Object element);
}
