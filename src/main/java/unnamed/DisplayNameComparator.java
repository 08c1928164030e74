/*
 * Orders UserAccount objects by display name using the wrapped string comparator. When an
 * account's display name is null or empty, its username is compared instead.
 */
package unnamed;

import java.util.Comparator;

public final class DisplayNameComparator implements Comparator {
   public final Comparator comparator;

   public DisplayNameComparator(Comparator comparator) {
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      Comparator order = this.comparator;
      // Each argument is cast to UserAccount, so passing any other type throws ClassCastException.
      UserAccount firstAccount = (UserAccount) first;
      String firstName = firstAccount.getDisplayName();
      String firstLabel = StringSearch.isNullOrEmpty(firstName) ? firstAccount.getUsername() : firstName;
      UserAccount secondAccount = (UserAccount) second;
      String secondName = secondAccount.getDisplayName();
      return order.compare(firstLabel, StringSearch.isNullOrEmpty(secondName) ? secondAccount.getUsername() : secondName);
   }
}
