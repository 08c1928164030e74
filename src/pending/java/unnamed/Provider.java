/*
 * Declares one accessor through which implementers expose their ProviderSource.
 */
package unnamed;

public interface Provider {
	ProviderSource getSource();
}
