/*
 * Defines a cache key made of a string plus string extras that compares by value and can cross
 * process boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in
 * step: key first, then the entry count, then alternating extra keys and values.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

internal class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {

    override fun equals(other: Any?) = when {
        this === other -> true
        other is CacheKey -> key == other.key && extras == other.extras
        else -> false
    }

    /**
     * Combines the same two fields that equals compares, so keys that are equal also hash alike.
     */
    override fun hashCode() = 31 * key.hashCode() + extras.hashCode()

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for ((k, v) in extras) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    companion object CREATOR : Parcelable.Creator<CacheKey> {
        override fun createFromParcel(parcel: Parcel): CacheKey {
            val key = parcel.readString()!!
            val extras = buildMap {
                // The count is read once when the range is built, before any entry is read; a null
                // string read here throws through the !! check.
                for (i in 0 until parcel.readInt()) put(parcel.readString()!!, parcel.readString()!!)
            }
            return CacheKey(key, extras)
        }

        override fun newArray(size: Int) = arrayOfNulls<CacheKey>(size)
    }
}
