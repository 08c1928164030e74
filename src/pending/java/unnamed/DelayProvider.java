package unnamed;


import kotlinx.coroutines.Dispatchers;
public abstract class DelayProvider {
    public static final boolean MAIN_DELAY_ENABLED = SystemProps.systemProp("kotlinx.coroutines.main.delay", false);
    public static final Scheduler mainDelay = resolveMainDelay();

    public static final Scheduler getMainDelay() {
        return mainDelay;
    }

    // The main dispatcher is used for delays only when opted in and when it is present and able to schedule
    public static final Scheduler resolveMainDelay() {
        MainCoroutineDispatcher mainDispatcher;
        if (!MAIN_DELAY_ENABLED) {
            return DefaultExecutor.INSTANCE;
        } else {
            mainDispatcher = Dispatchers.getMain();
            return (Scheduler)(!MainDispatchers.isMissing(mainDispatcher) && mainDispatcher instanceof Scheduler ? (Scheduler)mainDispatcher : DefaultExecutor.INSTANCE);
        }

    }
}
