/*
 * Gates a request for some permits on a bucket behind two checks that subclasses supply, and holds
 * a policy for them.
 */
package unnamed;

public abstract class QuotaCheck {
   public final gqc policy;

   public QuotaCheck(gqc policy) {
      this.policy = policy;
   }

   public final boolean allows(kz8 bucket, long permits) throws oz8 {
      // checkLimit is only reached when checkCount passes.
      return !this.checkCount(bucket) ? false : this.checkLimit(bucket, permits);
   }

   public abstract boolean checkLimit(kz8 bucket, long permits) throws oz8;

   public abstract boolean checkCount(kz8 bucket) throws QuotaCheck.QuotaException;

   public static final class QuotaException extends oz8 {
      public QuotaException(String message) {
         super(message, null, false, 1);
      }
   }
}
