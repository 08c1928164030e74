/*
 * State types that all implement DataState. Loading, Empty, Idle and Nothing carry no data and
 * each expose a shared INSTANCE. Loaded and Ready wrap a List, Failed wraps a StateValue, Pair2
 * two StateEntry values, Mixed a StateSubject plus a Map, and Keyed a Map. None of them overrides
 * equals, so two Loaded objects with equal lists are still unequal under equals.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface DataState {
   public static final class Loading implements DataState {
      public static final Loading INSTANCE = new Loading();
   }

   public static final class Empty implements DataState {
      public static final Empty INSTANCE = new Empty();
   }

   /**
    * Loaded and Ready have the same shape, so callers can tell them apart only by their type.
    */
   public static final class Loaded implements DataState {
      public final List items;

      /**
       * Keeps the list reference passed in, so later changes to that list show through getItems.
       */
      public Loaded(List items) {
         super();
         this.items = items;
      }

      public final List getItems() {
         return this.items;
      }
   }

   public static final class Ready implements DataState {
      public final List items;

      public Ready(List items) {
         super();
         this.items = items;
      }

      public final List getItems() {
         return this.items;
      }
   }

   public static final class Failed implements DataState {
      public final StateValue value;

      public Failed(StateValue value) {
         super();
         this.value = value;
      }

      public final StateValue getValue() {
         return this.value;
      }
   }

   public static final class Pair2 implements DataState {
      public final StateEntry first;
      public final StateEntry second;

      public Pair2(StateEntry first, StateEntry second) {
         this.first = first;
         this.second = second;
      }

      public final StateEntry getSecond() {
         return this.second;
      }

      public final StateEntry getFirst() {
         return this.first;
      }
   }

   public static final class Idle implements DataState {
      public static final Idle INSTANCE = new Idle();
   }

   public static final class Nothing implements DataState {
      public static final Nothing INSTANCE = new Nothing();
   }

   public static final class Mixed implements DataState {
      public final Map extras;
      public final StateSubject primary;

      /**
       * Takes primary first and extras second, the reverse of the order in which the fields are
       * declared.
       */
      public Mixed(StateSubject primary, Map extras) {
         super();
         this.primary = primary;
         this.extras = extras;
      }

      public final Map getExtras() {
         return this.extras;
      }

      public final StateSubject getPrimary() {
         return this.primary;
      }
   }

   public static final class Keyed implements DataState {
      public final Map map;

      public Keyed(Map map) {
         super();
         this.map = map;
      }

      public final Map getMap() {
         return this.map;
      }
   }
}
