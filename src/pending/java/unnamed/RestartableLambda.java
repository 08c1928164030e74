/*
 * Wraps a composable block so each call runs inside a restart group keyed by key, and lets the
 * block be swapped later. Each invoke overload opens the group and records the current scope when
 * tracking. It then ORs a flag for whether this object changed into the caller's bits and runs the
 * block cast to the matching function arity. On closing the group it registers a callback that
 * replays the same call with the same arguments. setBlock replaces the block and invalidates the
 * recorded scopes so they run again with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function8;
public final class RestartableLambda implements l32 {
   /**
    * Group key passed to every startRestartGroup call.
    */
   public final int key;
   /**
    * When false, scopes are never recorded or invalidated.
    */
   public final boolean tracking;
   public Object block;
   /**
    * First recorded scope; further scopes that don't match it collect in scopes, which is created
    * on first use.
    */
   public iz9 scope;
   public List scopes;

   public RestartableLambda(int key, boolean tracking, Object block) {
      this.key = key;
      this.tracking = tracking;
      this.block = block;
   }

   /**
    * Replays a six-argument call after recomposition. flags is unused, and the original changed
    * bits pass through lz9.a with the low bit set. The four helpers below do the same for the
    * other arities.
    */
   public static Unit restartSixArgs(RestartableLambda lambda, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, int changed, Composer composer, int flags) {
      lambda.invoke(p1, p2, p3, p4, p5, p6, composer, lz9.a(changed) | 1);
      return Unit.INSTANCE;
   }

   public static Unit restartThreeArgs(RestartableLambda lambda, Object p1, Object p2, Object p3, int changed, Composer composer, int flags) {
      lambda.invoke(p1, p2, p3, composer, lz9.a(changed) | 1);
      return Unit.INSTANCE;
   }

   public static Unit restartTwoArgs(RestartableLambda lambda, Object p1, Object p2, int changed, Composer composer, int flags) {
      lambda.invoke(p1, p2, composer, lz9.a(changed) | 1);
      return Unit.INSTANCE;
   }

   public static Unit restartFourArgs(RestartableLambda lambda, Object p1, Object p2, Object p3, Object p4, int changed, Composer composer, int flags) {
      lambda.invoke(p1, p2, p3, p4, composer, lz9.a(changed) | 1);
      return Unit.INSTANCE;
   }

   public static Unit restartOneArg(RestartableLambda lambda, Object p1, int changed, Composer composer, int flags) {
      lambda.invoke(p1, composer, lz9.a(changed) | 1);
      return Unit.INSTANCE;
   }

   /**
    * Adapters g, m, n, p, q and r cast the composer, unbox changed and forward to the overload
    * with the same argument count.
    */
   @Override
   public Object g(Object p1, Object composer, Object changed) {
      return invoke(p1, (Composer) composer, ((Number) changed).intValue());
   }

   @Override
   public Object m(Object p1, Object p2, Object composer, Object changed) {
      return invoke(p1, p2, (Composer) composer, ((Number) changed).intValue());
   }

   @Override
   public Object n(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object composer, Object changed) {
      return invoke(p1, p2, p3, p4, p5, p6, (Composer) composer, ((Number) changed).intValue());
   }

   @Override
   public Object p(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
      return invoke(p1, p2, p3, p4, (Composer) composer, ((Number) changed).intValue());
   }

   @Override
   public Object q(Object composer, Object changed) {
      return invoke((Composer) composer, ((Number) changed).intValue());
   }

   @Override
   public Object r(Object p1, Object p2, Object p3, Object composer, Object changed) {
      return invoke(p1, p2, p3, (Composer) composer, ((Number) changed).intValue());
   }

   /**
    * Equal blocks are ignored. Scopes are invalidated only when a non-null block is replaced, so
    * setting the first block never triggers recomposition.
    */
   public final void setBlock(Object block) {
      if (!ed6.c(this.block, block)) {
         boolean isFirst = this.block == null;
         this.block = block;
         if (!isFirst) {
            this.invalidateScopes();
         }
      }
   }

   /**
    * Each recorded scope is invalidated once and then forgotten, so the next run records them
    * again through trackScope.
    */
   public final void invalidateScopes() {
      if (this.tracking) {
         iz9 scope = this.scope;
         if (scope != null) {
            scope.invalidate();
            this.scope = null;
         }

         List scopes = this.scopes;
         if (scopes != null) {
            int size = scopes.size();

            for (int i = 0; i < size; ++i) {
               ((iz9) scopes.get(i)).invalidate();
            }

            scopes.clear();
         }
      }
   }

   /**
    * Does nothing when tracking is off or the composer has no current scope. A scope that s32.e
    * accepts against the single slot replaces it. Otherwise it replaces the first list entry that
    * s32.e accepts, or is appended, with the list created on first use.
    */
   public final void trackScope(Composer composer) {
      if (this.tracking) {
         iz9 scope = composer.b();
         if (scope != null) {
            composer.v(scope);
            if (s32.e(this.scope, scope)) {
               this.scope = scope;
               return;
            }
            List scopes = this.scopes;
            if (scopes == null) {
               scopes = new ArrayList<>();
               this.scopes = scopes;
               scopes.add(scope);
               return;
            }
            int size = scopes.size();

            for (int i = 0; i < size; ++i) {
               if (s32.e((iz9) scopes.get(i), scope)) {
                  scopes.set(i, scope);
                  return;
               }
            }

            scopes.add(scope);
         }
      }
   }

   public Object invoke(Composer composer, int changed) {
      // Paired with endRestartGroup below.
      Composer group = composer.startRestartGroup(this.key);
      this.trackScope(group);
      // group.changed(this) compares this object with the value stored in the group, so a
      // different wrapper instance picks s32.c rather than s32.f for slot 0. The OR keeps the
      // caller's bits.
      int dirty = changed | (group.changed(this) ? s32.c(0) : s32.f(0));
      // The block must be a function of composer and changed; the cast fails otherwise.
      Object result = ((Function2) suc.d(this.block, 2)).invoke(group, dirty);
      ScopeUpdateScope scopeUpdate = group.endRestartGroup();
      if (scopeUpdate != null) {
         // A non-null scope means the group can restart; the zero-argument case re-enters through
         // a ComposerInvoker that wraps this object.
         scopeUpdate.updateScope(new ComposerInvoker(this));
      }

      return result;
   }

   public Object invoke(Object p1, Composer composer, int changed) {
      Composer group = composer.startRestartGroup(this.key);
      this.trackScope(group);
      // The number passed is the argument count, here 1.
      int dirty = (group.changed(this) ? s32.c(1) : s32.f(1)) | changed;
      Object result = ((Function3) suc.d(this.block, 3)).invoke(p1, group, dirty);
      ScopeUpdateScope scopeUpdate = group.endRestartGroup();
      if (scopeUpdate != null) {
         // The restart lambda captures p1 and the caller's changed value, not dirty, so a replay
         // computes the changed flag again.
         scopeUpdate.updateScope((next, flags) -> restartOneArg(this, p1, changed, (Composer) next, (Integer) flags));
      }

      return result;
   }

   public Object invoke(Object p1, Object p2, Composer composer, int changed) {
      Composer group = composer.startRestartGroup(this.key);
      this.trackScope(group);
      int dirty = (group.changed(this) ? s32.c(2) : s32.f(2)) | changed;
      // Block arity is the argument count plus two for composer and changed.
      Object result = ((Function4) suc.d(this.block, 4)).invoke(p1, p2, group, dirty);
      ScopeUpdateScope scopeUpdate = group.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((next, flags) -> restartTwoArgs(this, p1, p2, changed, (Composer) next, (Integer) flags));
      }

      return result;
   }

   public Object invoke(Object p1, Object p2, Object p3, Composer composer, int changed) {
      Composer group = composer.startRestartGroup(this.key);
      this.trackScope(group);
      int dirty = (group.changed(this) ? s32.c(3) : s32.f(3)) | changed;
      Object result = ((Function5) suc.d(this.block, 5)).invoke(p1, p2, p3, group, dirty);
      ScopeUpdateScope scopeUpdate = group.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((next, flags) -> restartThreeArgs(this, p1, p2, p3, changed, (Composer) next, (Integer) flags));
      }

      return result;
   }

   public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer composer, int changed) {
      Composer group = composer.startRestartGroup(this.key);
      this.trackScope(group);
      int dirty = (group.changed(this) ? s32.c(4) : s32.f(4)) | changed;
      Object result = ((Function6) suc.d(this.block, 6)).invoke(p1, p2, p3, p4, group, dirty);
      ScopeUpdateScope scopeUpdate = group.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((next, flags) -> restartFourArgs(this, p1, p2, p3, p4, changed, (Composer) next, (Integer) flags));
      }

      return result;
   }

   public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer composer, int changed) {
      Composer group = composer.startRestartGroup(this.key);
      this.trackScope(group);
      // Six arguments use slot 6 and a Function8 block.
      int dirty = changed | (group.changed(this) ? s32.c(6) : s32.f(6));
      Object result = ((Function8) suc.d(this.block, 8)).invoke(p1, p2, p3, p4, p5, p6, group, dirty);
      ScopeUpdateScope scopeUpdate = group.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope((next, flags) -> restartSixArgs(this, p1, p2, p3, p4, p5, p6, changed, (Composer) next, (Integer) flags));
      }

      return result;
   }
}
