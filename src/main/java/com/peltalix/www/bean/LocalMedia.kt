package com.peltalix.www.bean

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size

/**
 * An image of the device's media store: its id, content uri and file path. num is its place in
 * the selection (0 = not selected), isChecked whether it is selected.
 */
class LocalMedia(
    var id: Int = 0,
    var uri: Uri? = null,
    var path: String? = null
) : Parcelable {
    var num: Int = 0
    var isChecked: Boolean = false

    /**
     * A small thumbnail from the media store, or null when there is none.
     */
    fun getThumbBitmap(context: Context): Bitmap? {
        val source = uri ?: return null
        return try {
            context.contentResolver.loadThumbnail(source, Size(THUMB_SIZE, THUMB_SIZE), null)
        } catch (e: Exception) {
            null
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
        dest.writeInt(num)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        private const val THUMB_SIZE = 256

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalMedia> {
            override fun createFromParcel(source: Parcel) = LocalMedia(
                source.readInt(),
                source.readParcelable(Uri::class.java.classLoader, Uri::class.java),
                source.readString()
            ).apply {
                num = source.readInt()
                isChecked = source.readInt() == 1
            }

            override fun newArray(size: Int) = arrayOfNulls<LocalMedia>(size)
        }
    }
}
