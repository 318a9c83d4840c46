/*
 * Decodes values by a numeric case selector: invoke reads caseId on every call and runs one branch
 * on the untyped argument. Some branches rebuild paragraph or span style objects from a saved
 * list, passing each nested slot to a restore function from StyleSavers or PlatformSavers. Others
 * are small callbacks: preference copies, character tests, remote config and session logging, and
 * observer fan-out. Casts are unchecked, so an argument of the wrong shape throws
 * ClassCastException or NullPointerException.
 */
package app.dispatch3

import android.util.Log
import app.dispatch.ColorFactory
import colors.ColorValue
import colors.EffectSpec
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.B1_2
import com.yandex.div.internal.parser.JsonParsers
import app.config2.RemoteConfigHelper
import configvalues.ConfigValue
import configvalues.ParameterHandler
import fonts.FontFamilyKey
import fonts.FontStyleArgs
import fonts.FontWeightArgs
import fonts.TaggedSetting
import locales.LocaleSet
import logging.AppLogger
import observers.ObservedEntry
import observers.ObserverRegistry
import preferences.RatingPreferences
import preferences.SettingsPreferences
import preferences.UserPreferences
import registry.ValueRegistry
import sessions.SessionConfigData
import storage.StoreCorruptedException
import strings.StringConcat
import textattrs.AlignKind
import textattrs.DecorationSpec
import textattrs.DirectionKind
import textattrs.HyphenKind
import textattrs.IndentSpec
import textattrs.LineBreakSpec
import textattrs.LineHeightSpec
import textattrs.LinearityKind
import textattrs.MotionSpec
import textattrs.ShiftValue
import textattrs.TransformSpec
import units.UnitContext
import units.UnitValue
import kotlin.random.Random

/**
 * Holds several small unrelated functions; [caseId] selects which one [invoke] runs.
 */
class CaseFunction(
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Ignores the context and fixes the case to 6, the tag-and-value formatter.
     */
    constructor(context: UnitContext) : this(6)

    /**
     * Has no state besides caseId, so calls do not affect one another; any caseId outside 0 to 28,
     * including negative ones, falls through to the AppSetIdInfo branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Expects at least nine slots; in the optional slots, false and null both mean
                // absent and skip the restore call.
                val list = p1 as List<Any?>
                val align = list[0] as AlignKind
                val direction = list[1] as DirectionKind
                // Slot 2 is required: a null there makes the cast to UnitValue throw.
                val lineHeight = list[2]?.let { StyleSavers.unitSaver.restore(it) } as UnitValue
                val indentRaw = list[3]
                val indent = if (indentRaw == false || indentRaw == null) null
                else (StyleSavers.indentSaver.restore as (Any?) -> Any?)(indentRaw) as IndentSpec
                val adHandlerRaw = list[4]
                val adHandler = if (adHandlerRaw == false || adHandlerRaw == null) null
                else (PlatformSavers.adHandlerSaver.restore as (Any?) -> Any?)(adHandlerRaw) as FullscreenAdHandler
                val lineHeightSpecRaw = list[5]
                val lineHeightSpec = if (lineHeightSpecRaw == false || lineHeightSpecRaw == null) null
                else (StyleSavers.lineHeightSaver.restore as (Any?) -> Any?)(lineHeightSpecRaw) as LineHeightSpec
                val lineBreakRaw = list[6]
                // Slot 6 is also required: false or null makes the !! throw NullPointerException.
                val lineBreak = (if (lineBreakRaw == false || lineBreakRaw == null) null
                else (PlatformSavers.lineBreakSaver.restore as (Any?) -> Any?)(lineBreakRaw) as LineBreakSpec)!!
                val hyphens = list[7] as HyphenKind
                val motionRaw = list[8]
                val motion = if (motionRaw == false || motionRaw == null) null
                else (PlatformSavers.motionSaver.restore as (Any?) -> Any?)(motionRaw) as MotionSpec
                ParagraphSpec(
                    align.value,
                    direction.value,
                    lineHeight.packedValue,
                    indent,
                    adHandler,
                    lineHeightSpec,
                    lineBreak.value,
                    hyphens.value,
                    motion
                )
            }
            1 -> {
                // Expects at least fourteen slots; index 5 is never read, and null takes its place
                // in the SpanSpec call.
                val list = p1 as List<Any?>
                val colorRaw = list[0]
                // Null makes the !! below throw, false becomes ColorValue.unspecified, and any
                // other value must be an Int passed through ColorFactory.fromInt.
                val color = when (colorRaw) {
                    null -> null
                    false -> ColorValue(ColorValue.unspecified)
                    else -> ColorValue(ColorFactory.fromInt(colorRaw as Int))
                }!!
                // One restore function serves both unit slots, font size at index 1 and letter
                // spacing at index 7.
                val restoreUnit = StyleSavers.unitSaver.restore
                val fontSize = list[1]?.let { restoreUnit(it) } as UnitValue
                val fontKeyRaw = list[2]
                val fontKey = if (fontKeyRaw == false || fontKeyRaw == null) null
                else (StyleSavers.fontFamilyKeySaver.restore as (Any?) -> Any?)(fontKeyRaw) as FontFamilyKey
                val weightArgs = list[3] as FontWeightArgs?
                val styleArgs = list[4] as FontStyleArgs?
                val text = list[6] as String?
                val letterSpacing = list[7]?.let { restoreUnit(it) } as UnitValue
                val shiftRaw = list[8]
                val shift = if (shiftRaw == false || shiftRaw == null) null
                else (StyleSavers.shiftSaver.restore as (Any?) -> Any?)(shiftRaw) as ShiftValue
                val transformRaw = list[9]
                val transform = if (transformRaw == false || transformRaw == null) null
                else (StyleSavers.transformSaver.restore as (Any?) -> Any?)(transformRaw) as TransformSpec
                val localeRaw = list[10]
                val locale = if (localeRaw == false || localeRaw == null) null
                else (StyleSavers.localeSaver.restore as (Any?) -> Any?)(localeRaw) as LocaleSet
                val backgroundRaw = list[11]
                // Decoded by the same three-way rule as the text color in slot 0.
                val background = when (backgroundRaw) {
                    null -> null
                    false -> ColorValue(ColorValue.unspecified)
                    else -> ColorValue(ColorFactory.fromInt(backgroundRaw as Int))
                }!!
                val decorationRaw = list[12]
                val decoration = if (decorationRaw == false || decorationRaw == null) null
                else (StyleSavers.decorationSaver.restore as (Any?) -> Any?)(decorationRaw) as DecorationSpec
                val effectRaw = list[13]
                val effect = if (effectRaw == false || effectRaw == null) null
                else (StyleSavers.effectSaver.restore as (Any?) -> Any?)(effectRaw) as EffectSpec
                SpanSpec(
                    color.packedValue,
                    fontSize.packedValue,
                    fontKey,
                    weightArgs,
                    styleArgs,
                    null,
                    text,
                    letterSpacing.packedValue,
                    shift,
                    transform,
                    locale,
                    background.packedValue,
                    decoration,
                    effect,
                    49184
                )
            }
            2 -> {
                // Both elements must be present; the second is cast to MatchMode only to check its
                // type, and only the first one reaches the handler.
                val (u, r) = (p1 as List<Any>)
                val flag = u as Boolean
                r as MatchMode
                FullscreenAdHandler(flag)
            }
            3 -> LineBreakSpec((p1 as Int))
            4 -> {
                // Requires a two-element list of a LinearityKind and a Boolean.
                val (r, wasOverridden) = (p1 as List<Any>)
                val ref = (r as LinearityKind)
                val overrideNetworkFromCache = wasOverridden as Boolean
                MotionSpec(ref.value, overrideNetworkFromCache)
            }
            5 -> {
                // Logs the store failure and returns the default session config, so the caller
                // gets a usable value.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", (p1 as StoreCorruptedException))
                SessionConfigData.defaultValue
            }
            6 -> {
                // A tag "wght" with value 700 yields "'wght' 700".
                val it = (p1 as TaggedSetting)
                "'" + it.tag() + "' " + it.value()
            }
            7 -> {
                val prefs = (p1 as UserPreferences)
                // Cases 7, 8 and 9 differ only in the constant last argument of copyWith.
                UserPreferences.copyWith(prefs, null, null, 123)
            }
            8 -> {
                val prefs = (p1 as UserPreferences)
                UserPreferences.copyWith(prefs, null, null, 119)
            }
            9 -> {
                val prefs = (p1 as UserPreferences)
                UserPreferences.copyWith(prefs, null, null, 111)
            }
            10 -> {
                val prefs = (p1 as SettingsPreferences)
                SettingsPreferences.copyWith(prefs, null, 0, 0, 0, 0, null, 125)
            }
            11 -> {
                val prefs = (p1 as RatingPreferences)
                RatingPreferences.copyWith(prefs, 0, null, 3)
            }
            12 -> {
                // The cast only checks the type; a non-Int throws, and any Int gives Unit.
                p1 as Int
                Unit
            }
            13 -> {
                val sequence = (p1 as Sequence<*>)
                sequence.iterator()
            }
            // nextInt(2147418112) is between 0 and 2147418111, so adding 65536 gives 65536 to
            // Int.MAX_VALUE without overflow.
            14 -> Random.Default.nextInt(Integer.MAX_VALUE - 65535) + 65536
            // True only when the argument is null.
            15 -> (p1 != null).not()
            16 -> {
                val map = (p1 as Map<*, *>)
                ValueRegistry(map)
            }
            // Identity: returns the argument unchanged.
            17 -> p1
            18 -> {
                // The argument is only cast; the branch just logs success.
                val void = (p1 as Void?)
                AppLogger.logger.debug("Remote config setConfigSettingsAsync success")
                Unit
            }
            19 -> {
                val bo = (p1 as Boolean?)
                // Logs the same message twice, once with interpolation and once through
                // StringConcat.
                AppLogger.logger.debug("Remote config params updated: $bo")
                AppLogger.logger.debug(StringConcat.concat("Remote config params updated: ", bo))
                // Sets the flag before completing the signal, so code that resumes on the signal
                // already sees the flag set.
                RemoteConfigHelper.paramsUpdated.set(true)
                RemoteConfigHelper.updateSignal?.complete(Unit)
                // Collect every known key from both caches and log its current value
                val handler = RemoteConfigHelper.remoteConfig().parameterHandler
                // A HashSet merges the keys, so a key present in both the activated and the
                // defaults cache is read only once.
                val keys = HashSet<String>()
                keys.addAll(ParameterHandler.keysOf(handler.activatedCache))
                keys.addAll(ParameterHandler.keysOf(handler.defaultsCache))
                val values = HashMap<String, Any?>()
                for (key in keys) {
                    values[key] = handler.getValue(key)
                }
                val data = values.toList().map { (key, value) ->
                    val configValue = value as ConfigValue
                    // A value whose source is 0 is logged as an empty string, and any other source
                    // as its string value.
                    Pair(key, if (configValue.source == 0) "" else configValue.stringValue)
                }
                AppLogger.logger.debug("Remote config data $data")
                Unit
            }
            // Cases 20 and 21 perform the same test.
            20 -> ((p1 as Char) == '-')
            21 -> ((p1 as Char) == '-')
            // Accepts either case of the letter T.
            22 -> ((p1 as Char) == 'T' || p1 == 't')
            23 -> ((p1 as Char) == ':')
            24 -> ((p1 as Char) == ':')
            // The double negation makes this true only for an ASCII digit 0 to 9.
            25 -> ((p1 as Char) !in '0'..'9').not()
            26 -> {
                // Holding the lock for the whole loop keeps the size read and every indexed read
                // within one hold of ObserverRegistry.lock.
                synchronized(ObserverRegistry.lock) {
                    val observers = ObserverRegistry.observers
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                Unit
            }
            27 -> {
                // Only checks the type, then returns Unit.
                p1 as ObservedEntry
                Unit
            }
            // Passes the argument unchanged and returns whatever JsonParsers.b returns.
            28 -> JsonParsers.b(p1)
            else -> B1_2.a(p1 as AppSetIdInfo)
        }
    }
}
