/*
 * Builds the key-event modifier for a text field as a composed modifier. Within each composition
 * it remembers one SelectionState and one KeyHolder, so they survive recomposition. It then
 * creates a new KeyProcessor from the current arguments and reuses the remembered key handler
 * unless the composer reports that the processor changed. The handler is attached through
 * onKeyEvent.
 */
package unnamed;


import androidx.compose.runtime.Composer;
/**
 * Tastaturbefehle und Hardware-Tasten einer Texteingabe.
 */
public abstract class TextFieldKeyInputKt {

   public static Modifier2 textFieldKeyInputBody(final TextFieldState state, final TextLayoutState layoutState, final EditCommand editProcessor, final boolean isFocused, final boolean readOnly, final KeyboardActions keyboardActions, final UndoStack undoManager, final Transformer onValueChange, final int imeOptions, Modifier2 modifier, Composer composer, int changed) {
      // Must be balanced by endReplaceableGroup below; the remembered slots read inside belong to
      // this group.
      composer.startReplaceableGroup(851809892);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(851809892, changed, -1, "androidx.compose.foundation.text.textFieldKeyInput.<anonymous> (TextFieldKeyInput.kt:256)");
      }

      // Remembered values are matched by position, so the three rememberedValue reads must happen
      // in this same order in every composition.
      Object remembered = composer.rememberedValue();
      Composer.Companion composerCompanion = Composer.Companion;
      if (remembered == composerCompanion.getEmpty()) {
         remembered = new SelectionState();
         composer.updateRememberedValue(remembered);
      }

      SelectionState selectionState = (SelectionState)remembered;
      Object rememberedHolder = composer.rememberedValue();
      if (rememberedHolder == composerCompanion.getEmpty()) {
         rememberedHolder = new KeyHolder();
         composer.updateRememberedValue(rememberedHolder);
      }

      KeyHolder keyHolder = (KeyHolder)rememberedHolder;
      // A new processor is created on each composition, carrying the latest arguments and the
      // remembered state holders.
      KeyProcessor keyProcessor = new KeyProcessor(state, layoutState, editProcessor, isFocused, readOnly, selectionState, keyboardActions, undoManager, keyHolder, null, onValueChange, imeOptions, 512, null);
      Modifier2.Companion modifierCompanion = Modifier2.Companion;
      // If the processor compares unequal to the one from the last composition, a new handler is
      // created; otherwise the remembered handler is kept.
      boolean invalid = composer.changed(keyProcessor);
      Object handler = composer.rememberedValue();
      if (invalid || handler == composerCompanion.getEmpty()) {
         handler = new ProcessKeyEventFunction(keyProcessor);
         composer.updateRememberedValue(handler);
      }

      Modifier2 result = KeyEventModifiers.onKeyEvent(modifierCompanion, (Transformer)(KeyHandler)handler);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceableGroup();
      return result;
   }

   public static final Modifier2 textFieldKeyInputComposed(Modifier2 modifier, final TextFieldState state, final TextLayoutState layoutState, final EditCommand editProcessor, final Transformer onValueChange, final boolean isFocused, final boolean readOnly, final KeyboardActions keyboardActions, final UndoStack undoManager, final int imeOptions) {
      // Defers building to textFieldKeyInputBody, which runs inside composition with that
      // modifier's composer.
      return ComposedModifierKt.composed$default(modifier, null,
            (composedModifier, composer, changed) -> textFieldKeyInputBody(state, layoutState, editProcessor, isFocused, readOnly, keyboardActions, undoManager, onValueChange, imeOptions, (Modifier2)composedModifier, (Composer)composer, (Integer)changed), 1, null);
   }
}
