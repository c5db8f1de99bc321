/*
 * Maps the Chinese dynasty names used on the wire to enum entries for kotlinx.serialization, and
 * back to display text.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Dynasty {
    @SerialName("先秦") PRE_QIN,
    @SerialName("汉") HAN,
    @SerialName("魏晋") WEI_JIN,
    @SerialName("南北朝") NORTH_SOUTH,
    @SerialName("隋") SUI,
    @SerialName("唐") TANG,
    @SerialName("五代") FIVE_DYNASTIES,
    @SerialName("北宋") NORTH_SONG,
    @SerialName("南宋") SOUTH_SONG,
    @SerialName("元") YUAN,
    @SerialName("明") MING,
    @SerialName("清") QING,
    @SerialName("其他") OTHER,
    /**
     * displayName reads the descriptor element at this entry's ordinal, so TANG yields "唐";
     * descriptor elements follow declaration order.
     */
    ;

    /** The Chinese name, as it is written on the wire. */
    fun displayName(): String = serializer().descriptor.getElementName(ordinal)
}
