/*
 * Turns io9 descriptions into b3e holders and reuses an existing holder while it still fits.
 * createHolder uses io9's flags to pick a g94 around a MutableState, a b23, or a dqb. b keeps the
 * old holder when its kind matches, writing a g94's state in place, and otherwise falls back to
 * createHolder.
 */
package unnamed;


import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
public abstract class BaseStateHandler extends j13 {
    public BaseStateHandler(Function0 factory) {
        super(factory, null);
    }

    public abstract io9 createValue(Object obj);

    public final io9 provide(Object obj) {
        return createValue(obj);
    }

    public final io9 provideDefault(Object obj) {
        return createValue(obj).h();
    }

    public final b3e createHolder(io9 io9Var) {
        if (io9Var.i()) {
            MutableState f = io9Var.f();
            if (f == null) {
                Object initial = io9Var.g();
                zhb policy = io9Var.e();
                // When no state is supplied, a new one is made from io9.g() and its policy, using
                // bib.s() when the policy is null.
                f = bib.j(initial, policy != null ? policy : bib.s());
            }
            return new g94(f);
        } else if (io9Var.c() != null) {
            return new b23(io9Var.c());
        } else {
            if (io9Var.f() != null) {
                return new g94(io9Var.f());
            }
            return new dqb(io9Var.d());
        }
    }

    @Override
    public b3e b(io9 io9Var, b3e b3eVar) {
        b3e b3eVar2;
        b3e b3eVar3;
        if ((b3eVar instanceof g94) && io9Var.i()) {
            ((g94) b3eVar).b().setValue(io9Var.d());
            b3eVar3 = (g94) b3eVar;
        } else if ((b3eVar instanceof dqb) && io9Var.j()) {
            // A dqb is kept only when io9.d() equals its stored value; otherwise createHolder
            // builds a fresh holder.
            if (ed6.c(io9Var.d(), ((dqb) b3eVar).b())) {
                b3eVar2 = (dqb) b3eVar;
            } else {
                b3eVar2 = null;
            }
            b3eVar3 = b3eVar2;
        } else if ((b3eVar instanceof b23) && io9Var.c() == ((b23) b3eVar).b()) {
            b3eVar3 = (b23) b3eVar;
        } else {
            b3eVar3 = null;
        }
        if (b3eVar3 == null) {
            return createHolder(io9Var);
        }
        return b3eVar3;
    }
}
