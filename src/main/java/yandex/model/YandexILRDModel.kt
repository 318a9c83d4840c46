/*
 * Holds one record of nine optional fields, each defaulting to null, whose encoding and decoding
 * go through YandexILRDModelSerializer.
 */
package yandex.model

import kotlinx.serialization.Serializable

@Serializable(with = YandexILRDModelSerializer::class)
data class YandexILRDModel(
    val currency: String? = null,
    val revenueUSD: String? = null,
    val revenue: String? = null,
    val precision: String? = null,
    val requestId: String? = null,
    val blockId: String? = null,
    val adType: String? = null,
    val adUnitId: String? = null,
    val network: YandexNetwork? = null
)
