/*
 * Holds the WorkManager logging tag for the worker factory, built once by Logger.tagWithPrefix
 * when the class loads.
 */
package unnamed;

public abstract class WorkerNames {
   public static final String workerFactoryName;

   public static final String getWorkerFactoryName() {
      return workerFactoryName;
   }

   static {
      workerFactoryName = androidx.work.Logger.tagWithPrefix("WorkerFactory");
   }
}
