/*
 * Thin front for a RegistryImpl: reading, finding, registering and unregistering state providers
 * go straight to the registry under a string key. registerAutoRecreate records class names in a
 * Recreator.ClassNamesProvider that is created on first use. It requires the registry to still
 * allow saving and the class to declare a no-argument constructor.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateHelper {

    public Recreator.ClassNamesProvider restorer;
    public final RegistryImpl registry;


    public interface OnRestoreListener {
        void onRestore(RestoredState bundle);
    }

    public interface StateProvider {
        Bundle saveState();
    }

    public SavedStateHelper(RegistryImpl registry) {
        this.registry = registry;
    }

    public final Bundle getSavedState(String str) {
        return this.registry.consumeRestoredStateForKey(str);
    }

    public final StateProvider getStateProvider(String str) {
        return this.registry.findProvider(str);
    }

    public final void registerStateProvider(String key, StateProvider provider) {
        this.registry.registerStateProvider(key, provider);
    }

    public final void registerAutoRecreate(Class<?> clazz) {
        // Once the registry no longer allows saving, the call fails through CoroutineErrors.fail
        // and no class name is recorded.
        if (!this.registry.isAllowingSave()) {
            CoroutineErrors.fail("Can not perform this action after onSaveInstanceState");
            return;
        }
        // The provider is created only on the first call, so later calls add to the same provider.
        if (this.restorer == null) {
            this.restorer = new Recreator.ClassNamesProvider(this);
        }
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility. Without
            // one, NoSuchMethodException is rethrown as an IllegalArgumentException naming the
            // class.
            clazz.getDeclaredConstructor(new Class[0]);
            Recreator.ClassNamesProvider recreator = this.restorer;
            if (recreator != null) {
                recreator.addClassName(clazz.getName());
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + clazz.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
        }
    }

    public final void unregisterStateProvider(String key) {
        this.registry.unregisterStateProvider(key);
    }
}
