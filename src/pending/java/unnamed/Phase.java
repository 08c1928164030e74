/*
 * Models a UI state as one of nine fieldless Phase subclasses, each exposing a shared INSTANCE
 * created when that subclass is initialized. Every subclass constructor calls super(null), which
 * reaches the marker overload, then this(), and finally UiState through super(null).
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Phases carry no fields, and no equals is overridden here. Use the shared INSTANCE objects,
 * because a new Phase.Idle() is a distinct object under identity comparison.
 */
public abstract class Phase extends UiState {
   public Phase() {
      // Both Phase constructors end here, so any setup added to Phase belongs in this constructor
      // to reach every subclass.
      super(null);
   }

   /**
    * Only delegates. The subclasses' super(null) resolves to this overload.
    */
   public Phase(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Active extends Phase {
      /**
       * The constructor stays public, so code can still create further Active objects that are not
       * identical to this one.
       */
      public static final Phase.Active INSTANCE = new Phase.Active();

      public Active() {
         super(null);
      }
   }

   public static final class Cancelled extends Phase {
      public static final Phase.Cancelled INSTANCE = new Phase.Cancelled();

      public Cancelled() {
         super(null);
      }
   }

   public static final class Closing extends Phase {
      public static final Phase.Closing INSTANCE = new Phase.Closing();

      public Closing() {
         super(null);
      }
   }

   public static final class Failed extends Phase {
      public static final Phase.Failed INSTANCE = new Phase.Failed();

      public Failed() {
         super(null);
      }
   }

   public static final class Finished extends Phase {
      public static final Phase.Finished INSTANCE = new Phase.Finished();

      public Finished() {
         super(null);
      }
   }

   public static final class Idle extends Phase {
      public static final Phase.Idle INSTANCE = new Phase.Idle();

      public Idle() {
         super(null);
      }
   }

   public static final class Loading extends Phase {
      public static final Phase.Loading INSTANCE = new Phase.Loading();

      public Loading() {
         super(null);
      }
   }

   public static final class Paused extends Phase {
      public static final Phase.Paused INSTANCE = new Phase.Paused();

      public Paused() {
         super(null);
      }
   }

   /**
    * A new phase follows the same shape: a final subclass, a static INSTANCE and a constructor
    * calling super(null).
    */
   public static final class Waiting extends Phase {
      public static final Phase.Waiting INSTANCE = new Phase.Waiting();

      public Waiting() {
         super(null);
      }
   }
}
