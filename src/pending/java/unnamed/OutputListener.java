/*
 * A Modifier2 element that receives OutputChunk values through consume.
 */
package unnamed;

public interface OutputListener extends Modifier2.Element {

  public void consume(OutputChunk chunk);
}
