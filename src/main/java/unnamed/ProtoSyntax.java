package unnamed;

/**
 * Protocol Buffer syntax version.
 */
public enum ProtoSyntax {
	PROTO2,
	PROTO3,
	EDITIONS;

	/**
	 * Returns a new array on each call, in declaration order, so callers may modify it freely.
	 */
	public static ProtoSyntax[] all() {
		return new ProtoSyntax[]{PROTO2, PROTO3, EDITIONS};
	}
}
