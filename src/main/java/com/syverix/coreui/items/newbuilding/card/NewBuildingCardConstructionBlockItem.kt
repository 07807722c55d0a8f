/*
 * Shows a titled block of construction-progress stages: a preview of at most three stages chosen
 * by status, and a "see more" link that hands the title and the full list to a callback.
 * buildItems splits the stages into done, in-development and waiting groups and picks a window
 * around the current stage. Each pick is wrapped in a NewBuildingConstructionItem and diffed into
 * a nested Groupie adapter that is reattached on every bind.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.domain.newbuilding.card.NewBuildingProgressStatus
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardConstructionBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardConstructionBlockItem(
    private val title: String,
    private val items: List<NewBuildingProgress>,
    private val onSeeMoreClickAction: (title: String, List<NewBuildingProgress>) -> Unit
) : BindableItem<ItemNewBuildingCardConstructionBlockBinding>() {

    private val adapter = GroupieAdapter()

    override fun getLayout() = R.layout.item_new_building_card_construction_block

    override fun initializeViewBinding(view: View) = ItemNewBuildingCardConstructionBlockBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardConstructionBlockBinding, position: Int) {
        with(binding.textTitle) {
            text = title
            // An empty title hides the header, but the callback still receives it.
            isVisible = title.isNotEmpty()
        }
        binding.rvItems.adapter = adapter
        adapter.update(buildItems())
        with(binding.textSeeMore) {
            // The preview never exceeds three stages, so the link appears only when there is more
            // to show; with exactly three stages it stays hidden.
            isVisible = items.size > 3
            setSingleOnClickListener { onSeeMoreClickAction(title, items) }
        }
    }

    /**
     * Stages with any other status are dropped, and each group keeps the order of the input list.
     */
    private fun buildItems(): List<Group> {
        val doneItems = items.filter { it.status == NewBuildingProgressStatus.DONE }
        val inProgressItems = items.filter { it.status == NewBuildingProgressStatus.DEVELOPMENT }
        val waitItems = items.filter { it.status == NewBuildingProgressStatus.WAIT }
        val result = mutableListOf<NewBuildingProgress>()
        when {
            // With nothing in development or waiting, the first three done stages are shown.
            inProgressItems.isEmpty() && waitItems.isEmpty() -> result.addAll(doneItems.take(3))
            inProgressItems.isNotEmpty() -> {
                when {
                    doneItems.isNotEmpty() -> {
                        when {
                            // With two or more done stages, e.g. done=[A,B,C] and dev=[D], the
                            // preview is A, B, D.
                            doneItems.size > 1 -> {
                                result.addAll(doneItems.take(2))
                                result.add(inProgressItems.first())
                            }

                            else -> {
                                // With a single done stage, dev=[D,E] gives A, D, E; dev=[D] with
                                // wait=[W1,W2] gives A, D, W1; with no waiting stages only two are
                                // shown.
                                result.add(doneItems.first())
                                when {
                                    inProgressItems.size > 1 -> result.addAll(inProgressItems.take(2))
                                    else -> {
                                        result.add(inProgressItems.first())
                                        waitItems.firstOrNull()?.let { result.add(it) }
                                    }
                                }
                            }
                        }
                    }

                    // With no done stages, dev=[D,E,F] and wait=[W] give D, E, W, while dev=[D]
                    // and wait=[W1,W2,W3] give D, W1, W2.
                    waitItems.isNotEmpty() -> {
                        when {
                            inProgressItems.size > 1 -> {
                                result.addAll(inProgressItems.take(2))
                                result.add(waitItems.first())
                            }

                            else -> {
                                result.add(inProgressItems.first())
                                result.addAll(waitItems.take(2))
                            }
                        }
                    }

                    else -> result.addAll(inProgressItems.take(3))
                }
            }

            else -> {
                // Reaching here means nothing is in development but at least one stage is waiting,
                // since the first branch covered both being empty, so waitItems.first() has an
                // element.
                when {
                    doneItems.isNotEmpty() -> {
                        when {
                            // For example, done=[A,B,C] and wait=[W] give A, B, W, and done=[A]
                            // with wait=[W1,W2] gives A, W1, W2.
                            doneItems.size > 1 -> {
                                result.addAll(doneItems.take(2))
                                result.add(waitItems.first())
                            }

                            else -> {
                                result.add(doneItems.first())
                                result.addAll(waitItems.take(2))
                            }
                        }
                    }

                    else -> result.addAll(waitItems.take(3))
                }
            }
        }
        // take(3) caps the preview at three stages no matter which branch filled the list.
        return result.take(3).map { NewBuildingConstructionItem(it) }
    }
}
