/*
 * Marker interface that adds no members to MailWriter and gives it a second type name.
 */
package unnamed;

public interface MailSink extends MailWriter {
}
