/*
 * Rebuilds objects of thirty library and app types from a Parcel, with one Parcelable.Creator
 * instance per type selected by classId. Each createFromParcel branch either hands the parcel to
 * the type's own parcel constructor or reads the fields itself, in the exact order they were
 * written, so reordering any read shifts every later field. newArray mirrors the same id-to-type
 * table to return a typed array. Both when blocks must keep identical ids: any id outside 0 to 28,
 * negatives included, falls to the else branch and yields TextInformationFrame.
 */
package app.config

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import c8.J_2

import coil.memory.MemoryCache

import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.messaging.RemoteMessage
import com.quavotix.allappsupdate.uninstall.AppList

/**
 * Parcelable creator shared by several parcelable types; [classId] selects the type.
 */
class MultiTypeParcelCreator(val classId: Int) : Parcelable.Creator<Any> {

    /**
     * Reads start at the parcel's current data position and advance it, so the caller must
     * position the parcel at the start of this object's data.
     */
    override fun createFromParcel(source: Parcel): Any {
        return when (classId) {
            0 -> DrmInitData(source)
            1 -> Metadata(source)
            2 -> StreamKey(source)
            3 -> {
                // The six strings are read in this fixed order; each may be null, because
                // readString returns null for a written null.
                val appList = AppList()
                appList.appName = source.readString()
                appList.packageName = source.readString()
                appList.versionName = source.readString()
                appList.size = source.readString()
                appList.installDate = source.readString()
                appList.lastUpdate = source.readString()
                appList
            }
            4 -> MdtaMetadataEntry(source)
            5 -> Mp4LocationData(source)
            6 -> Mp4TimestampData(source)
            7 -> NavBackStackEntryState(source)
            8 -> {
                // Layout: key, entry count, then count name and value string pairs; a missing key
                // or entry string throws NullPointerException through !!.
                val key = source.readString()!!
                val count = source.readInt()
                // LinkedHashMap keeps entries in read order, a repeated name keeps its last value,
                // and a negative count makes the constructor throw IllegalArgumentException; count
                // 2, for example, reads four more strings.
                val extras = LinkedHashMap<String, String>(count)
                for (index in 0 until count) {
                    val name = source.readString()!!
                    val value = source.readString()!!
                    extras[name] = value
                }
                MemoryCache.Key(key, extras)
            }
            9 -> {
                // validateObjectHeader returns the end position of this object's data, and the
                // loop reads field headers until that position.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(source)
                var bundle: Bundle? = null
                while (source.dataPosition() < validateObjectHeader) {
                    val readHeader = SafeParcelReader.readHeader(source)
                    // Only field id 2 becomes the bundle, and other fields are skipped by their
                    // declared size; if field 2 is absent the message gets a null bundle, and if
                    // it repeats the last one wins.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(source, readHeader)
                    } else {
                        bundle = SafeParcelReader.createBundle(source, readHeader)
                    }
                }
                // Fails when the reads did not stop exactly at the object's end, instead of
                // leaving the parcel at a wrong position for the next read.
                SafeParcelReader.ensureAtEnd(source, validateObjectHeader)
                RemoteMessage(bundle)
            }
            10 -> {
                val resultCode = source.readInt()
                // An int presence marker precedes the intent: 0 means no intent was written, and
                // any other value means an Intent follows.
                val intent = if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source)
                ActivityResult(resultCode, intent)
            }
            11 -> {
                // The IntentSender is required: a null read throws through !!, and a value of
                // another type fails the cast with ClassCastException, while the fill-in intent
                // may be null.
                val parcelable = source.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!!
                val sender = parcelable as IntentSender
                val intent = source.readParcelable<Intent>(Intent::class.java.classLoader)
                // The two flag ints are read mask first, then values, matching the argument order
                // of IntentSenderRequest.
                val flagsMask = source.readInt()
                val flagsValues = source.readInt()
                IntentSenderRequest(sender, intent, flagsMask, flagsValues)
            }
            12 -> ParcelImpl(source)
            13 -> {
                // The text is read before the code, but the constructor takes the code first; the
                // read order follows the parcel layout and the argument order follows the
                // constructor.
                val text = source.readString()!!
                val code = source.readInt()
                AppInfoTable(code, text)
            }
            14 -> EventMessage(source)
            15 -> PictureFrame(source)
            16 -> VorbisComment(source)
            17 -> IcyHeaders(source)
            18 -> IcyInfo(source)
            19 -> WrappedParcelable(source)
            20 -> ApicFrame(source)
            21 -> BinaryFrame(source)
            22 -> ChapterFrame(source)
            23 -> ChapterTocFrame(source)
            24 -> CommentFrame(source)
            25 -> GeobFrame(source)
            26 -> InternalFrame(source)
            27 -> MlltFrame(source)
            28 -> PrivFrame(source)
            else -> {
                // Fallback layout: id and string array are required and throw through !! when
                // null, while the description may be null; the array passes through J_2.p before
                // reaching the frame.
                val id = source.readString()!!
                val description = source.readString()
                val values = source.createStringArray()!!
                TextInformationFrame(id, description, J_2.p(values))
            }
        }
    }

    /**
     * size comes from the caller, and every slot starts as null.
     */
    override fun newArray(size: Int): Array<Any?> {
        // Each array is created with its concrete element type, so its runtime class is, for
        // example, DrmInitData[] rather than Object[].
        val array: Array<out Any?> = when (classId) {
            0 -> arrayOfNulls<DrmInitData>(size)
            1 -> arrayOfNulls<Metadata>(size)
            2 -> arrayOfNulls<StreamKey>(size)
            3 -> arrayOfNulls<AppList>(size)
            4 -> arrayOfNulls<MdtaMetadataEntry>(size)
            5 -> arrayOfNulls<Mp4LocationData>(size)
            6 -> arrayOfNulls<Mp4TimestampData>(size)
            7 -> arrayOfNulls<NavBackStackEntryState>(size)
            8 -> arrayOfNulls<MemoryCache.Key>(size)
            9 -> arrayOfNulls<RemoteMessage>(size)
            10 -> arrayOfNulls<ActivityResult>(size)
            11 -> arrayOfNulls<IntentSenderRequest>(size)
            12 -> arrayOfNulls<ParcelImpl>(size)
            13 -> arrayOfNulls<AppInfoTable>(size)
            14 -> arrayOfNulls<EventMessage>(size)
            15 -> arrayOfNulls<PictureFrame>(size)
            16 -> arrayOfNulls<VorbisComment>(size)
            17 -> arrayOfNulls<IcyHeaders>(size)
            18 -> arrayOfNulls<IcyInfo>(size)
            19 -> arrayOfNulls<WrappedParcelable>(size)
            20 -> arrayOfNulls<ApicFrame>(size)
            21 -> arrayOfNulls<BinaryFrame>(size)
            22 -> arrayOfNulls<ChapterFrame>(size)
            23 -> arrayOfNulls<ChapterTocFrame>(size)
            24 -> arrayOfNulls<CommentFrame>(size)
            25 -> arrayOfNulls<GeobFrame>(size)
            26 -> arrayOfNulls<InternalFrame>(size)
            27 -> arrayOfNulls<MlltFrame>(size)
            28 -> arrayOfNulls<PrivFrame>(size)
            else -> arrayOfNulls<TextInformationFrame>(size)
        }
        // The cast succeeds because JVM arrays are covariant; storing an element of another type
        // in the returned array still throws ArrayStoreException.
        @Suppress("UNCHECKED_CAST")
        return array as Array<Any?>
    }
}
