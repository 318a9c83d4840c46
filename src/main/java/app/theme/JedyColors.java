/*
 * Holds a fixed palette of color values as final long fields, each produced at construction by
 * ColorFactory from a literal, taken from ColorUtils, or copied from a field declared earlier.
 * Instances take no constructor parameters, so every field is set by its initializer in
 * declaration order. equals, hashCode and toString each walk every field in that same order:
 * comparing with ColorUtils.colorsEqual, folding Long.hashCode values with a multiplier of 31, and
 * printing through ColorUtils.colorToString. A new field has to be added to all three methods, or
 * it will be ignored in comparison, hashing or output.
 */
package app.theme;

import app.dispatch.ColorFactory;

import app.dispatch.ColorUtils;

/**
 * Fields are per instance rather than static, so each construction runs every ColorFactory call in
 * the initializers again. That includes the default factory in PrimaryCacheHolder.
 */
public final class JedyColors {

	// Primary colors
	public final long primaryColor = ColorFactory.color(0xFF397DEDL);
	/**
	 * Declared before splashActivityProgressBarColor, which reads it. Java rejects a simple-name
	 * read of a field whose declaration comes later among the initializers.
	 */
	public final long secondaryColor = ColorFactory.color(0xFFFECF29L);

	// Splash Activity
	public final long splashActivityProgressBarBackgroundColor = ColorUtils.unspecifiedColor;
	/**
	 * Copies the long value of secondaryColor once, at construction; after that the two are
	 * separate final fields that happen to hold the same value.
	 */
	public final long splashActivityProgressBarColor = secondaryColor;

	// RateUs
	public final long rateUsBackgroundColor = ColorFactory.color(0xFFF2F2F2L);

	/**
	 * Each RateUs color goes through ColorFactory.color with its own long literal, so every field
	 * gets a separate call even where literals repeat.
	 */
	public final long rateUsTitleColor = ColorFactory.color(0xFF503290L);
	public final long rateUsSubtitleColor = ColorFactory.color(0xFF050505L);
	public final long rateUsSeparatorColor = ColorFactory.color(0xFFC0C0C0L);

	/**
	 * Activated and normal star colors use different literals; both take part in equals, hashCode
	 * and toString like every other field.
	 */
	public final long rateUsStarActivated = ColorFactory.color(0xFFFFC000L);
	public final long rateUsStarNormal = ColorFactory.color(0xFFCDCDCDL);

	/**
	 * Button text, button background and the no-background text variant each have their own
	 * literal and are not tied to any other field.
	 */
	public final long rateUsBtnTextColor = ColorFactory.color(0xFFFFFFFFL);
	public final long rateUsBtnBackgroundColor = ColorFactory.color(0xFFFFA509L);
	/**
	 * The disabled background is a separate literal, not derived from rateUsBtnBackgroundColor, so
	 * changing one leaves the other as is.
	 */
	public final long rateUsBtnDisabledBackgroundColor = ColorFactory.color(0xFFD8D8D8L);
	public final long rateUsBtnNoBackgroundTextColor = ColorFactory.color(0xFF212121L);

	/**
	 * Title text and header background (two lines down) are given the same literal, but they stay
	 * separate fields, so editing one does not change the other.
	 */
	public final long rateUsFilterTitleTextColor = ColorFactory.color(0xFF000000L);
	public final long rateUsFilterSubtitleTextColor = ColorFactory.color(0xFF484848L);
	public final long rateUsFilterHeaderBgColor = ColorFactory.color(0xFF000000L);
	/**
	 * Same literal as rateUsBtnTextColor and white, built by its own call rather than copied from
	 * either.
	 */
	public final long rateUsFilterBackground = ColorFactory.color(0xFFFFFFFFL);

	public final long rateUsDismissBtnTextColor = ColorFactory.color(0xFF7C7C7CL);

	/**
	 * The two exit-dialog colors are standalone literals, not copies of the basic palette below.
	 */
	public final long dialogExitBannerBackgroundColor = ColorFactory.color(0xFF333333L);
	public final long dialogExitCloseBtnTextColor = ColorFactory.color(0xFFCFD2D5L);

	/**
	 * Built from an ARGB int through colorFromInt, unlike the long literals passed to color around
	 * it.
	 */
	public final long testBackgroundColor = ColorFactory.colorFromInt(0xFFF4F4F4);

	/**
	 * Basic palette. Several later fields repeat these literals instead of referring to these
	 * fields, so editing a color here does not change those copies.
	 */
	public final long black = ColorFactory.color(0xFF000000L);
	public final long white = ColorFactory.color(0xFFFFFFFFL);
	public final long red = ColorFactory.color(0xFFFF0000L);
	public final long green = ColorFactory.color(0xFF00FF00L);
	/**
	 * Same literal as nativeLayoutType1CtaButtonBackgroundColor below, built by a separate call.
	 */
	public final long blue = ColorFactory.color(0xFF4285F4L);
	/**
	 * Same literal as nativeLayoutType1AdLabelMainColor below, built by a separate call rather
	 * than shared.
	 */
	public final long adGreen = ColorFactory.color(0xFF3A6728L);
	public final long gray = ColorFactory.color(0xFF808080L);

	/**
	 * outline is a standalone literal; nothing in the class copies it.
	 */
	public final long outline = ColorFactory.color(0xFFE0E0E0L);

	// Other Colors
	public final long adPlaceholderBackgroundLight = white;
	/**
	 * Copies black, just as the light variant above copies white. Both depend on their source
	 * being declared earlier in the class.
	 */
	public final long adPlaceholderBackgroundDark = black;
	public final long adPlaceholderShimmerLight = gray;
	/**
	 * Copies adPlaceholderShimmerLight, which itself copies gray, so at construction this also
	 * holds gray's value. Swapping these two declarations makes the class fail to compile.
	 */
	public final long adPlaceholderShimmerDark = adPlaceholderShimmerLight;

	// Native Layout Type

	public final long nativeLayoutType1BackgroundColor = ColorFactory.color(0xFF212121L);

	/**
	 * Native layout colors use literals directly. Text and CTA text share one literal but remain
	 * separate fields.
	 */
	public final long nativeLayoutType1TextColor = ColorFactory.color(0xFFFFFFFFL);

	public final long nativeLayoutType1CtaButtonTextColor = ColorFactory.color(0xFFFFFFFFL);
	public final long nativeLayoutType1CtaButtonBackgroundColor = ColorFactory.color(0xFF4285F4L);


	public final long nativeLayoutType1AdLabelMainColor = ColorFactory.color(0xFF3A6728L);
	public final long nativeLayoutType1AdLabelBackgroundColor = ColorFactory.color(0xFFFFFFFFL);

	@Override
	public boolean equals(Object obj) {
		// Identity shortcut that returns before any color comparison.
		if (this == obj) return true;
		// instanceof is false both for null and for any other type, so both cases return false
		// here.
		if (!(obj instanceof JedyColors)) return false;
		JedyColors other = (JedyColors) obj;
		// The && chain stops at the first field that colorsEqual rejects. Fields are checked in
		// declaration order, and each pair goes through ColorUtils rather than being compared with
		// ==.
		return
				ColorUtils.colorsEqual(primaryColor, other.primaryColor) &&
						ColorUtils.colorsEqual(secondaryColor, other.secondaryColor) &&
						ColorUtils.colorsEqual(splashActivityProgressBarBackgroundColor, other.splashActivityProgressBarBackgroundColor) &&
						ColorUtils.colorsEqual(splashActivityProgressBarColor, other.splashActivityProgressBarColor) &&
						ColorUtils.colorsEqual(rateUsBackgroundColor, other.rateUsBackgroundColor) &&
						ColorUtils.colorsEqual(rateUsTitleColor, other.rateUsTitleColor) &&
						ColorUtils.colorsEqual(rateUsSubtitleColor, other.rateUsSubtitleColor) &&
						ColorUtils.colorsEqual(rateUsSeparatorColor, other.rateUsSeparatorColor) &&
						ColorUtils.colorsEqual(rateUsStarActivated, other.rateUsStarActivated) &&
						ColorUtils.colorsEqual(rateUsStarNormal, other.rateUsStarNormal) &&
						ColorUtils.colorsEqual(rateUsBtnTextColor, other.rateUsBtnTextColor) &&
						ColorUtils.colorsEqual(rateUsBtnBackgroundColor, other.rateUsBtnBackgroundColor) &&
						ColorUtils.colorsEqual(rateUsBtnDisabledBackgroundColor, other.rateUsBtnDisabledBackgroundColor) &&
						ColorUtils.colorsEqual(rateUsBtnNoBackgroundTextColor, other.rateUsBtnNoBackgroundTextColor) &&
						ColorUtils.colorsEqual(rateUsFilterTitleTextColor, other.rateUsFilterTitleTextColor) &&
						ColorUtils.colorsEqual(rateUsFilterSubtitleTextColor, other.rateUsFilterSubtitleTextColor) &&
						ColorUtils.colorsEqual(rateUsFilterHeaderBgColor, other.rateUsFilterHeaderBgColor) &&
						ColorUtils.colorsEqual(rateUsFilterBackground, other.rateUsFilterBackground) &&
						ColorUtils.colorsEqual(rateUsDismissBtnTextColor, other.rateUsDismissBtnTextColor) &&
						ColorUtils.colorsEqual(dialogExitBannerBackgroundColor, other.dialogExitBannerBackgroundColor) &&
						ColorUtils.colorsEqual(dialogExitCloseBtnTextColor, other.dialogExitCloseBtnTextColor) &&
						ColorUtils.colorsEqual(testBackgroundColor, other.testBackgroundColor) &&
						ColorUtils.colorsEqual(black, other.black) &&
						ColorUtils.colorsEqual(white, other.white) &&
						ColorUtils.colorsEqual(red, other.red) &&
						ColorUtils.colorsEqual(green, other.green) &&
						ColorUtils.colorsEqual(blue, other.blue) &&
						ColorUtils.colorsEqual(adGreen, other.adGreen) &&
						ColorUtils.colorsEqual(gray, other.gray) &&
						ColorUtils.colorsEqual(outline, other.outline) &&
						ColorUtils.colorsEqual(adPlaceholderBackgroundLight, other.adPlaceholderBackgroundLight) &&
						ColorUtils.colorsEqual(adPlaceholderBackgroundDark, other.adPlaceholderBackgroundDark) &&
						ColorUtils.colorsEqual(adPlaceholderShimmerLight, other.adPlaceholderShimmerLight) &&
						ColorUtils.colorsEqual(adPlaceholderShimmerDark, other.adPlaceholderShimmerDark) &&
						ColorUtils.colorsEqual(nativeLayoutType1BackgroundColor, other.nativeLayoutType1BackgroundColor) &&
						ColorUtils.colorsEqual(nativeLayoutType1TextColor, other.nativeLayoutType1TextColor) &&
						ColorUtils.colorsEqual(nativeLayoutType1CtaButtonTextColor, other.nativeLayoutType1CtaButtonTextColor) &&
						ColorUtils.colorsEqual(nativeLayoutType1CtaButtonBackgroundColor, other.nativeLayoutType1CtaButtonBackgroundColor) &&
						ColorUtils.colorsEqual(nativeLayoutType1AdLabelMainColor, other.nativeLayoutType1AdLabelMainColor) &&
						ColorUtils.colorsEqual(nativeLayoutType1AdLabelBackgroundColor, other.nativeLayoutType1AdLabelBackgroundColor);
	}
	/**
	 * Folds every field in declaration order into one int, multiplying by 31 between steps. Int
	 * overflow wraps silently, which is expected for a hash.
	 */
	@Override
	public int hashCode() {
		// The value read here is not used.
		int seed = ColorUtils.hashSeed;
		// Starts from Long.hashCode, which XORs the high and low 32 bits of the value. For
		// example, a value of 5 hashes to 5, and times 31 gives 155.
		int result = Long.hashCode(primaryColor) * 31;
		// Each following step passes the running result, the multiplier 31 and the next field to
		// HashHelper.hashLongAndInt.
		result = app.compare.HashHelper.hashLongAndInt(result, 31, secondaryColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, splashActivityProgressBarBackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, splashActivityProgressBarColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsBackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsTitleColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsSubtitleColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsSeparatorColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsStarActivated);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsStarNormal);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsBtnTextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsBtnBackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsBtnDisabledBackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsBtnNoBackgroundTextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsFilterTitleTextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsFilterSubtitleTextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsFilterHeaderBgColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsFilterBackground);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, rateUsDismissBtnTextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, dialogExitBannerBackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, dialogExitCloseBtnTextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, testBackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, black);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, white);
		// Written inline for red: its Long.hashCode is added to the running result, and the sum is
		// multiplied by 31 before the next helper call.
		result = (Long.hashCode(red) + result) * 31;
		result = app.compare.HashHelper.hashLongAndInt(result, 31, green);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, blue);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, adGreen);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, gray);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, outline);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, adPlaceholderBackgroundLight);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, adPlaceholderBackgroundDark);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, adPlaceholderShimmerLight);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, adPlaceholderShimmerDark);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, nativeLayoutType1BackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, nativeLayoutType1TextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, nativeLayoutType1CtaButtonTextColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, nativeLayoutType1CtaButtonBackgroundColor);
		result = app.compare.HashHelper.hashLongAndInt(result, 31, nativeLayoutType1AdLabelMainColor);
		// The last field's hash is added without a further multiply, which ends the fold.
		return Long.hashCode(nativeLayoutType1AdLabelBackgroundColor) + result;
	}
	/**
	 * Builds a text form in declaration order, with each field written as name=value and the value
	 * taken from ColorUtils.colorToString.
	 */
	@Override
	public String toString() {
		// Opens with the class name and a parenthesis, and closes with a parenthesis after the
		// last field.
		return
				"JedyColors(" +
						"primaryColor=" + ColorUtils.colorToString(primaryColor) +
						", secondaryColor=" + ColorUtils.colorToString(secondaryColor) +
						", splashActivityProgressBarBackgroundColor=" + ColorUtils.colorToString(splashActivityProgressBarBackgroundColor) +
						", splashActivityProgressBarColor=" + ColorUtils.colorToString(splashActivityProgressBarColor) +
						", rateUsBackgroundColor=" + ColorUtils.colorToString(rateUsBackgroundColor) +
						", rateUsTitleColor=" + ColorUtils.colorToString(rateUsTitleColor) +
						", rateUsSubtitleColor=" + ColorUtils.colorToString(rateUsSubtitleColor) +
						", rateUsSeparatorColor=" + ColorUtils.colorToString(rateUsSeparatorColor) +
						", rateUsStarActivated=" + ColorUtils.colorToString(rateUsStarActivated) +
						", rateUsStarNormal=" + ColorUtils.colorToString(rateUsStarNormal) +
						", rateUsBtnTextColor=" + ColorUtils.colorToString(rateUsBtnTextColor) +
						", rateUsBtnBackgroundColor=" + ColorUtils.colorToString(rateUsBtnBackgroundColor) +
						", rateUsBtnDisabledBackgroundColor=" + ColorUtils.colorToString(rateUsBtnDisabledBackgroundColor) +
						", rateUsBtnNoBackgroundTextColor=" + ColorUtils.colorToString(rateUsBtnNoBackgroundTextColor) +
						", rateUsFilterTitleTextColor=" + ColorUtils.colorToString(rateUsFilterTitleTextColor) +
						", rateUsFilterSubtitleTextColor=" + ColorUtils.colorToString(rateUsFilterSubtitleTextColor) +
						", rateUsFilterHeaderBgColor=" + ColorUtils.colorToString(rateUsFilterHeaderBgColor) +
						", rateUsFilterBackground=" + ColorUtils.colorToString(rateUsFilterBackground) +
						", rateUsDismissBtnTextColor=" + ColorUtils.colorToString(rateUsDismissBtnTextColor) +
						", dialogExitBannerBackgroundColor=" + ColorUtils.colorToString(dialogExitBannerBackgroundColor) +
						", dialogExitCloseBtnTextColor=" + ColorUtils.colorToString(dialogExitCloseBtnTextColor) +
						", testBackgroundColor=" + ColorUtils.colorToString(testBackgroundColor) +
						", black=" + ColorUtils.colorToString(black) +
						", white=" + ColorUtils.colorToString(white) +
						", red=" + ColorUtils.colorToString(red) +
						", green=" + ColorUtils.colorToString(green) +
						", blue=" + ColorUtils.colorToString(blue) +
						", adGreen=" + ColorUtils.colorToString(adGreen) +
						", gray=" + ColorUtils.colorToString(gray) +
						", outline=" + ColorUtils.colorToString(outline) +
						", adPlaceholderBackgroundLight=" + ColorUtils.colorToString(adPlaceholderBackgroundLight) +
						", adPlaceholderBackgroundDark=" + ColorUtils.colorToString(adPlaceholderBackgroundDark) +
						", adPlaceholderShimmerLight=" + ColorUtils.colorToString(adPlaceholderShimmerLight) +
						", adPlaceholderShimmerDark=" + ColorUtils.colorToString(adPlaceholderShimmerDark) +
						", nativeLayoutType1BackgroundColor=" + ColorUtils.colorToString(nativeLayoutType1BackgroundColor) +
						", nativeLayoutType1TextColor=" + ColorUtils.colorToString(nativeLayoutType1TextColor) +
						", nativeLayoutType1CtaButtonTextColor=" + ColorUtils.colorToString(nativeLayoutType1CtaButtonTextColor) +
						", nativeLayoutType1CtaButtonBackgroundColor=" + ColorUtils.colorToString(nativeLayoutType1CtaButtonBackgroundColor) +
						", nativeLayoutType1AdLabelMainColor=" + ColorUtils.colorToString(nativeLayoutType1AdLabelMainColor) +
						", nativeLayoutType1AdLabelBackgroundColor=" + ColorUtils.colorToString(nativeLayoutType1AdLabelBackgroundColor) +
						")";
	}
}
