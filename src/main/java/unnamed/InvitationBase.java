/*
 * Empty abstract type that only inherits AbstractBase and adds nothing.
 */
package unnamed;

public abstract class InvitationBase extends AbstractBase {
}
