package unnamed;

public abstract class ExpandMoreIcon {
	public static Tint _expandMore;

	/**
	 * Builds the icon on the first call and returns the cached instance after that. The 24x24
	 * viewport matches the 24dp size, so path units equal dp.
	 */
	public static final Tint getExpandMoreIcon(MailIcons mailIcons) {
		if (_expandMore != null) {
			Tint cached = _expandMore;
			return cached;
		}

		Tint.ImageVectorBuilder builder = new Tint.ImageVectorBuilder("Outlined.ExpandMore", DpKt.toDp(24.0f), DpKt.toDp(24.0f), 24.0f, 24.0f,
				0L, 0, false, 96, null);
		int fillType = FillTypes.fillType();
		SolidColor solidColor = new SolidColor(IdGenerator.IdSource.defaultColor(), null);
		int cap = StrokeCaps.Companion.cap();
		int join = StrokeJoins.Companion.join();
		IconPathBuilder path = new IconPathBuilder();
		// Traces the chevron from (16.59,8.59) to the tip (12,13.17) to (7.41,8.59). The relative
		// steps then run (6,10) to (12,16) to (18,10) and back to (16.59,8.59).
		path.moveTo(16.59f, 8.59f);
		path.lineTo(12.0f, 13.17f);
		path.lineTo(7.41f, 8.59f);
		path.lineTo(6.0f, 10.0f);
		path.lineToRelative(6.0f, 6.0f);
		path.lineToRelative(6.0f, -6.0f);
		path.lineToRelative(-1.41f, -1.41f);
		path.close();
		// static call made through a typed null reference
		Tint.ImageVectorBuilder withPath = ((Tint.ImageVectorBuilder) null).addPath(builder, path.getCommands(), fillType,
				"", solidColor, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f, 0.0f, 0.0f, 0.0f,
				14336, null);
		Tint icon = withPath.build();
		_expandMore = icon;
		return icon;
	}
}
