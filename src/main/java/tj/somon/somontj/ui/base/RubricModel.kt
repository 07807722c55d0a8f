/*
 * Bundles a total count, remote rubrics and a selected tree ID.
 */
package tj.somon.somontj.ui.base

import tj.somon.somontj.model.data.server.response.RubricRemote

data class RubricModel(
        val totalCount: Int,
        val rubrics: List<RubricRemote>,
        val selectedTreeID: Int
)
