/*
 * executorOf reads the context's ContextElement.Key entry and wraps it as an Executor when it is a
 * TaskDispatcher. It returns null for a null context, a missing entry or any other element type,
 * and contextExecutor delegates to it. createLogger returns a TraceLogger that forwards each call
 * to LogBridge, and defaultLogger delegates to createLogger.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class LoggingKt {

   public static final Executor contextExecutor(Options context) {
      return executorOf(context);
   }

   public static final TraceLogger defaultLogger() {
      return createLogger();
   }

   // Executor of the dispatcher held by the context, if there is one.
   public static final Executor executorOf(Options context) {
      ContextElement element;
      if (context != null) {
         element = (ContextElement) context.get(ContextElement.Key);
      } else {
         element = null;
      }

      TaskDispatcher dispatcher;
      if (element instanceof TaskDispatcher) {
         dispatcher = (TaskDispatcher) element;
      } else {
         dispatcher = null;
      }

      if (dispatcher != null) {
         return DispatcherExecutors.toExecutor(dispatcher);
      }

      return null;
   }

   public static final TraceLogger createLogger() {
      return new TraceLogger() {
         @Override
         public void log(String message) {
            // getClass throws NullPointerException on a null message before anything reaches
            // LogBridge. The two level variants below do the same.
            message.getClass();
            LogBridge.log(message);
         }

         @Override
         public void flush() {
            LogBridge.flush();
         }

         @Override
         public void logWithLevel(String message, int level) {
            message.getClass();
            LogBridge.logWithLevel(message, level);
         }

         @Override
         public void logAtLevel(String message, int level) {
            message.getClass();
            LogBridge.logAtLevel(message, level);
         }

         @Override
         public boolean isEnabled() {
            return LogBridge.isEnabled();
         }
      };
   }
}
