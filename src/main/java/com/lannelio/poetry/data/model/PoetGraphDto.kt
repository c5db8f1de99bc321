/*
 * Serializable poet graph of nodes and edges; absent lists decode empty.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PoetGraphDto(
    val nodes: List<PoetGraphNodeDto> = emptyList(),
    val edges: List<PoetGraphEdgeDto> = emptyList()
)
