package unnamed;

public abstract class AbstractBase {
   /**
    * The marker is ignored; this constructor only delegates to the no-argument one.
    */
   public AbstractBase(gm3 marker) {
      this();
   }

   public AbstractBase() {
   }
}
