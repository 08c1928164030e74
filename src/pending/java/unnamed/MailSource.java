/*
 * Joins MailReader and MailSourceBase into one type without adding members.
 */
package unnamed;

public interface MailSource extends MailReader, MailSourceBase {
}
