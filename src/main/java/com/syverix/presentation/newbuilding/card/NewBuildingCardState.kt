/*
 * Defines the screen state and the one-shot effects for the new-building card. UiState carries the
 * groupie Groups to render, whether sellers are shown, and a loading flag. It passes false to
 * BaseState's isSingleAction, while every class in Effect keeps the default of true. Each effect
 * holds only the data its target screen needs, such as a title with a list, agent contacts,
 * gallery URLs with a start index, or an offer with its building. All effects except
 * ShowHomeScreen hand-write equals, hashCode and toString over every constructor property, so two
 * effects with equal fields compare equal.
 */
package com.syverix.presentation.newbuilding.card

import com.syverix.domain.SyverixFile
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.presentation.newbuilding.bottomsheets.agents_contacts.AgentContactsState
import com.aldenex.base.BaseState
import com.xwray.groupie.Group

/**
 * Sealed, so a when over the state can be exhaustive. Each subclass picks the isSingleAction flag
 * it forwards to BaseState.
 */
sealed class NewBuildingCardState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * As a data class it gets generated equals and copy. isLoading has no default, so every caller
     * must set it, while items defaults to an empty list.
     */
    data class UiState(
        val items: List<Group> = emptyList(),
        val areSellersPresented: Boolean = false,
        val isLoading: Boolean,
    ) : NewBuildingCardState(false)

    // One-shot events emitted by the card screen
    object Effect {

        /**
         * Holds a title and a description for the advertising text screen.
         */
        class ShowAdvertisingTextScreen(
            val title: String,
            val description: String,
        ) : NewBuildingCardState() {

            /**
             * Checks identity first, then type, then each field in order. Kotlin classes are final
             * by default, so the is check matches only this exact class.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowAdvertisingTextScreen) return false

                if (title != other.title) return false
                if (description != other.description) return false

                return true
            }

            override fun hashCode(): Int {
                // Combines the field hashes in the same order that equals compares them. With a
                // title hash of 1 and a description hash of 2, the result is 31*1+2 = 33. Int
                // overflow wraps silently, which is harmless for a hash.
                var result = title.hashCode()
                result = 31 * result + description.hashCode()
                return result
            }

            override fun toString(): String {
                return "ShowAdvertisingTextScreen(title=$title, description=$description)"
            }

        }

        /**
         * Equality depends entirely on AgentContactsState's own equals.
         */
        class ShowAgentsContacts(
            val agentContactsState: AgentContactsState
        ) : NewBuildingCardState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowAgentsContacts) return false

                if (agentContactsState != other.agentContactsState) return false

                return true
            }

            override fun hashCode(): Int {
                // Reuses the single field's hash, which stays consistent with equals because that
                // field is the only one compared.
                return agentContactsState.hashCode()
            }

            override fun toString(): String {
                return "ShowAgentsContacts(agentContactsState=$agentContactsState)"
            }
        }

        class ShowAmenitiesFeaturesScreen(
            val title: String,
            val features: List<NewBuildingFeature>,
        ) : NewBuildingCardState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowAmenitiesFeaturesScreen) return false

                if (title != other.title) return false
                // List equality is element-wise and order-sensitive, so the same features in a
                // different order make the effects unequal.
                if (features != other.features) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + features.hashCode()
                return result
            }

            override fun toString(): String {
                return "ShowAmenitiesFeaturesScreen(title=$title, features=$features)"
            }

        }

        /**
         * Pairs a screen title with the brochure files to list.
         */
        class ShowBrochuresScreen(
            val title: String,
            val files: List<SyverixFile>,
        ) : NewBuildingCardState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowBrochuresScreen) return false

                if (title != other.title) return false
                if (files != other.files) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + files.hashCode()
                return result
            }

            override fun toString(): String {
                return "ShowBrochuresScreen(title=$title, files=$files)"
            }

        }

        /**
         * Pairs a screen title with the construction progress entries to show.
         */
        class ShowConstructionScreen(
            val title: String,
            val constructions: List<NewBuildingProgress>,
        ) : NewBuildingCardState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowConstructionScreen) return false

                if (title != other.title) return false
                if (constructions != other.constructions) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + constructions.hashCode()
                return result
            }

            override fun toString(): String {
                return "ShowConstructionScreen(title=$title, constructions=$constructions)"
            }

        }

        class ShowContactDetail(
            val newBuilding: NewBuilding
        ) : NewBuildingCardState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowContactDetail) return false

                // Whether two effects match depends on NewBuilding's equals.
                if (newBuilding != other.newBuilding) return false

                return true
            }

            override fun hashCode(): Int {
                return newBuilding.hashCode()
            }

            override fun toString(): String {
                return "ShowContactDetail(newBuilding=$newBuilding)"
            }
        }

        /**
         * index is meant as a position in urls, but nothing here checks that it lies within the
         * list's bounds.
         */
        class ShowFullscreenGallery(
            val urls: List<String>,
            val index: Int,
        ) : NewBuildingCardState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowFullscreenGallery) return false

                if (urls != other.urls) return false
                if (index != other.index) return false

                return true
            }

            override fun hashCode(): Int {
                var result = urls.hashCode()
                // The Int index is added directly as its own hash. With a urls hash of 10 and
                // index 2, the result is 31*10+2 = 312.
                result = 31 * result + index
                return result
            }

            override fun toString(): String {
                return "ShowFullscreenGallery(urls=$urls, index=$index)"
            }
        }

        /**
         * A data object is a singleton with a generated toString of "ShowHomeScreen", so it needs
         * no hand-written members.
         */
        data object ShowHomeScreen : NewBuildingCardState()

        /**
         * Same shape as ShowAmenitiesFeaturesScreen, but carries location features instead.
         */
        class ShowLocationFeaturesScreen(
            val title: String,
            val features: List<NewBuildingLocationFeature>,
        ) : NewBuildingCardState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowLocationFeaturesScreen) return false

                if (title != other.title) return false
                if (features != other.features) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + features.hashCode()
                return result
            }

            override fun toString(): String {
                return "ShowLocationFeaturesScreen(title=$title, features=$features)"
            }

        }

        /**
         * Carries the selected offer together with the building it belongs to.
         */
        class ShowOfferDetails(
            val offer: NewBuildingOffer,
            val newBuilding: NewBuilding
        ) : NewBuildingCardState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ShowOfferDetails) return false

                if (offer != other.offer) return false
                if (newBuilding != other.newBuilding) return false

                return true
            }

            /**
             * Hashes the offer first, then the building, matching the order in which equals
             * compares them.
             */
            override fun hashCode(): Int {
                var result = offer.hashCode()
                result = 31 * result + newBuilding.hashCode()
                return result
            }

            override fun toString(): String {
                // Includes both objects' own toString output, so log lines can be long.
                return "ShowOfferDetails(offer=$offer, newBuilding=$newBuilding)"
            }
        }
    }
}
