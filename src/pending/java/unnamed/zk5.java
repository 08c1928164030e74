/*
 * Declares a layer contract made of abstract members with one- or two-letter names, plus two
 * defaults returning true and false. The Companion field exposes GraphicsLayerCompanion, whose
 * defaultConfig is the singleton DefaultLayerConfig. Applying that Transformer casts its argument
 * to l64, calls l64.d1 with jz1.b.f() and otherwise fixed arguments, and returns Unit.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

import kotlin.Unit;
/**
 * A drawable layer with its transform, outline and render settings.
 */
public interface zk5 {
    GraphicsLayerCompanion Companion = GraphicsLayerCompanion.INSTANCE;

    default boolean V() {
        return true;
    }

    default boolean b0() {
        return false;
    }

    void A(float value);

    float C();

    float D();

    void E(boolean value);

    float F();

    void G(float value);

    void H(long value);

    void J(float value);

    float K();

    void L(float value);

    int M();

    /**
     * Records content into this layer, drawing with the passed in block.
     */
    void N(yu3 density, mr6 layoutDirection, wk5 layer, Transformer block);

    void O(boolean value);

    n2a P();

    void Q(Outline outline, long size);

    void R();

    void S(pg1 value);

    int T();

    void U(int x, int y, long size);

    void W(long value);

    long X();

    long Y();

    void Z(int value);

    Matrix a0();

    float c0();

    void d(int value);

    void e(float value);

    void f(lz1 value);

    float g();

    void h(float value);

    float i();

    void j(float value);

    void l(float value);

    void m(float value);

    void n(n2a value);

    lz1 o();

    void q(float value);

    float r();

    float s();

    float v();

    void y(long value);

    final class GraphicsLayerCompanion {
        public static final GraphicsLayerCompanion INSTANCE = new GraphicsLayerCompanion();
        /**
         * Read from DefaultLayerConfig.instance when GraphicsLayerCompanion initializes, so both
         * names refer to the same object.
         */
        public static final Transformer defaultConfig = DefaultLayerConfig.instance;

        public final Transformer getDefaultConfig() {
            return defaultConfig;
        }
    }

    final class DefaultLayerConfig extends IntValueBase implements Transformer {
        public static final DefaultLayerConfig instance = new DefaultLayerConfig();

        public DefaultLayerConfig() {
            super(1);
        }

        @Override
        public Object apply2(Object value) {
            // A value that is not an l64 makes this cast throw ClassCastException before d1 is
            // called.
            this.applyDefaults((l64) value);
            return Unit.INSTANCE;
        }

        public final void applyDefaults(l64 scope) {
            // Only the second argument comes from a call; every other argument is a fixed value,
            // so each scope gets identical settings.
            l64.d1(scope, jz1.b.f(), 0L, 0L, 0.0F, null, null, 0, 126, null);
        }
    }
}
