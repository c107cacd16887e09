/*
 * Carries an exchange or contract row between screens, either as Serializable or as Parcelable.
 * Parceling writes the thirteen constructor fields in declaration order, and CREATOR reads them
 * back in exactly that order. isOption is only a second name over option, so the flag is stored
 * and parceled once.
 */
package com.peltalix.www.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * An exchange or a contract (both lists share this shape). isMainConnection 1 marks the
 * main-continuous row of a product, isMain 1 the current main contract. option is a client flag:
 * the contract is in the user's optional list; isOption is the same flag under its other name.
 */
class ExchangeBean(
    var exchangeId: String? = null,
    var exchangeName: String? = null,
    var exchangeCode: String? = null,
    var contractCode: String? = null,
    var contractName: String? = null,
    var contractShowCode: String? = null,
    var productCode: String? = null,
    var productName: String? = null,
    var isMainConnection: Int = 0,
    var isMain: Int = 0,
    var tickSize: String = "",
    var currencyId: String? = null,
    var option: Boolean? = false
) : Serializable, Parcelable {

    var isOption: Boolean?
        get() = option
        /**
         * By default the setter of a property named isOption would be setOption, which clashes on
         * the JVM with the setter of option; this name avoids the clash.
         */
        @JvmName("setIsOption")
        set(value) {
            option = value
        }

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel field for field, or every
     * later value is read into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exchangeId)
        dest.writeString(exchangeName)
        dest.writeString(exchangeCode)
        dest.writeString(contractCode)
        dest.writeString(contractName)
        dest.writeString(contractShowCode)
        dest.writeString(productCode)
        dest.writeString(productName)
        dest.writeInt(isMainConnection)
        dest.writeInt(isMain)
        dest.writeString(tickSize)
        dest.writeString(currencyId)
        // writeValue keeps a null Boolean distinct from false, which writeInt could not do; it is
        // read back with readValue.
        dest.writeValue(option)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExchangeBean> {
            // Reads in the same order as writeToParcel. A null tickSize string becomes "", keeping
            // the non-null field valid.
            override fun createFromParcel(source: Parcel) = ExchangeBean(
                exchangeId = source.readString(),
                exchangeName = source.readString(),
                exchangeCode = source.readString(),
                contractCode = source.readString(),
                contractName = source.readString(),
                contractShowCode = source.readString(),
                productCode = source.readString(),
                productName = source.readString(),
                isMainConnection = source.readInt(),
                isMain = source.readInt(),
                tickSize = source.readString() ?: "",
                currencyId = source.readString(),
                option = source.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int) = arrayOfNulls<ExchangeBean>(size)
        }
    }
}
