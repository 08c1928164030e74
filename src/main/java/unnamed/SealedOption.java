/*
 * A closed set of four option values: each nested final subclass of the abstract SealedOption
 * keeps one shared INSTANCE, and every constructor path ends in the NamedObject constructor called
 * with null.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class SealedOption extends NamedObject {

    public SealedOption() {
        super(null);
    }

    public SealedOption(DefaultConstructorMarker marker) {
        this();
    }

    public static final class FirstOption extends SealedOption {
        public static final FirstOption INSTANCE = new FirstOption();

        public FirstOption() {
            // super(null) can only match the one-argument marker constructor, which delegates to
            // the no-argument one.
            super(null);
        }
    }

    public static final class SecondOption extends SealedOption {
        public static final SecondOption INSTANCE = new SecondOption();

        public SecondOption() {
            super(null);
        }
    }

    public static final class ThirdOption extends SealedOption {
        public static final ThirdOption INSTANCE = new ThirdOption();

        public ThirdOption() {
            super(null);
        }
    }

    public static final class FourthOption extends SealedOption {
        public static final FourthOption INSTANCE = new FourthOption();

        public FourthOption() {
            super(null);
        }
    }

}
