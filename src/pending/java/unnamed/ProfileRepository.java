package unnamed;

import java.util.List;

public interface ProfileRepository {
	/**
	 * Gets all profile names.
	 * @return list of profile names
	 */
	List getAllProfileNames();

	/**
	 * Gets or creates a profile by name.
	 * @param name profile name
	 * @return WebStorageProvider for the profile
	 */
	WebStorageProvider getOrCreateProfile(String name);

	/**
	 * Deletes a profile by name.
	 * @param name profile name
	 */
	boolean deleteProfile(String name);

	/**
	 * Gets the ProfileRepository implementation; throws when profile support is not enabled.
	 * @return ProfileRepository instance
	 */
	static ProfileRepository getInstance() {
		// The feature check runs first, so no implementation is created when profile support is
		// off. Callers get whatever ProfileSupport.unsupported() builds.
		if (!ProfileSupport.features.isEnabled()) {
			throw ProfileSupport.unsupported();
		}
		return ProfileRepositoryImpl.create();
	}
}
