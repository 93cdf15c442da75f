/*
 * Fills a GoldStatusViewModel's observable state. It runs a user info refresh and a gold
 * collections request at the same time, waits for both, and then builds the item list according to
 * the gold state. If there are no collections, no list is built; the Level, Fallback and Unknown
 * states each take their own path.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.gold.GoldExpandableQuestion
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCard
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCardFlat
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusAdvantages
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusSupport
import ru.evsarix.evsarix.data.model.ui.gold.GoldTitle

internal suspend fun fetchGoldStatusData(scope: CoroutineScope, viewModel: GoldStatusViewModel) {
    // The loading flag is raised only while mutableItems reports no value, so a refresh of a list
    // that is already shown does not signal loading.
    viewModel.mutableIsLoading.value = viewModel.mutableItems.hasNoValue()
    // Both async blocks start before either await, so the two network calls overlap.
    val userInfoDeferred = scope.async {
        viewModel.checkoutRepository.updateUserInfo()
    }
    val collectionsDeferred = scope.async {
        viewModel.networkRequest(viewModel.goldRepository::fetchGoldCollections) {
            onError { viewModel.handleError(it) }
        }
    }
    // The status is read only after the user info update finishes, so it reflects that refresh.
    userInfoDeferred.await()
    viewModel.mutableGoldStatus.value = viewModel.goldStatusProvider.getStatus()
    // A null collections result ends the function here without building items; errors from that
    // request go to handleError through onError.
    val collections = collectionsDeferred.await() ?: return
    when (val status = viewModel.goldStatusProvider.getGoldState()) {
        is GoldState.Level -> {
            // For Level, missing level items clear the loading flag and return, leaving the
            // current item list in place.
            val basicGoldItems = viewModel.loadLevelItems() ?: run {
                viewModel.mutableIsLoading.value = false
                return
            }
            viewModel.mutableItems.value = viewModel.buildItems(status.level, basicGoldItems, collections)
        }
        is GoldState.Fallback -> {
            // For Fallback, missing level items keep the current list, and the loading flag is
            // cleared at the end as usual.
            viewModel.loadLevelItems()?.let {
                viewModel.mutableItems.value = viewModel.buildItems(status.level, it, collections)
            }
        }
        // For Unknown, a static list is built from resources: a title, two how-to cards and a
        // conditions card, then the advantages block, then the fetched collections, the FAQ and
        // the support entry.
        GoldState.Unknown -> viewModel.mutableItems.value = ArrayList<ListItem>().apply {
            add(GoldTitle(R.string.gold_status_how_to_title))
            add(
                GoldInfoCard(
                    R.drawable.ic_gold_payment_cash,
                    R.string.gold_status_how_to_headers_0,
                    R.string.gold_status_how_to_bodies_0,
                    R.color.card_background_dark,
                    hasTopMargin = false,
                )
            )
            add(
                GoldInfoCard(
                    R.drawable.ic_gold_pallet,
                    R.string.gold_status_how_to_headers_1,
                    R.string.gold_status_how_to_bodies_1,
                    R.color.card_background_dark,
                )
            )
            // The isLast flag marks this flat card as the end of the how-to group.
            add(
                GoldInfoCardFlat(
                    R.drawable.ic_gold_info,
                    R.string.gold_status_conditions_info,
                    isLast = true,
                )
            )
            // The four advantage cards are nested in one GoldStatusAdvantages item rather than
            // added to the outer list.
            add(
                GoldStatusAdvantages(
                    ArrayList<ListItem>().apply {
                        add(GoldTitle(R.string.gold_status_advantages_title))
                        add(
                            GoldInfoCardFlat(
                                R.drawable.ic_gold_cashback,
                                R.string.gold_status_advantages_body_0,
                                R.string.gold_status_advantages_title_0,
                            )
                        )
                        add(
                            GoldInfoCardFlat(
                                R.drawable.ic_gold_collection,
                                R.string.gold_status_advantages_body_1,
                                R.string.gold_status_advantages_title_1,
                            )
                        )
                        add(
                            GoldInfoCardFlat(
                                R.drawable.ic_gold_gift,
                                R.string.gold_status_advantages_body_2,
                                R.string.gold_status_advantages_title_2,
                            )
                        )
                        add(
                            GoldInfoCardFlat(
                                R.drawable.ic_gold_delivery,
                                R.string.gold_status_advantages_body_3,
                                R.string.gold_status_advantages_title_3,
                                isLast = true,
                            )
                        )
                    }
                ),
            )
            add(GoldTitle(R.string.gold_status_collections_title))
            // Each collection is mapped in its original order, so the list grows by one entry per
            // fetched collection.
            addAll(collections.map(CollectionMapper::map))
            add(GoldTitle(R.string.gold_status_faq_title))
            // Five questions follow the FAQ title, and only the fifth carries isLast.
            addAll(
                ArrayList<ListItem>().apply {
                    add(
                        GoldExpandableQuestion(R.string.gold_status_question_0, R.string.gold_status_answer_0)
                    )
                    add(
                        GoldExpandableQuestion(R.string.gold_status_question_1, R.string.gold_status_answer_1)
                    )
                    add(
                        GoldExpandableQuestion(R.string.gold_status_question_2, R.string.gold_status_answer_2)
                    )
                    add(
                        GoldExpandableQuestion(R.string.gold_status_question_3, R.string.gold_status_answer_3)
                    )
                    add(
                        GoldExpandableQuestion(
                            R.string.gold_status_question_4,
                            R.string.gold_status_answer_4,
                            isLast = true,
                        )
                    )
                }
            )
            // The support item always closes the Unknown list.
            add(GoldStatusSupport)
        }
    }
    // Reached after a Level build, after either Fallback outcome and after the Unknown list, but
    // not after an early return.
    viewModel.mutableIsLoading.value = false
}
