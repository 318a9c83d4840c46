/*
 * Holds an optional name, adapter and ad unit ID, each defaulting to null, serialized through
 * YandexNetworkSerializer.
 */
package yandex.model

import kotlinx.serialization.Serializable

@Serializable(with = YandexNetworkSerializer::class)
data class YandexNetwork(
    val name: String? = null,
    val adapter: String? = null,
    val adUnitId: String? = null
)
