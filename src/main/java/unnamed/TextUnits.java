// Joins the name the call screens use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// ui-unit TextUnitKt.getSp(int) (the `Int.sp` extension; a TextUnit crosses as its raw long).
package unnamed;

public final class TextUnits {
    private TextUnits() {}

    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
