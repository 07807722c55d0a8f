/*
 * Keeps a user's location choices across four hierarchy levels, together with every filter the
 * server has supplied for each level, and can travel through a Parcel. Callers load the server
 * sets through the save methods, then add and remove choices. When a choice is added, add follows
 * parentId links through the server sets to find its ancestors and descendants, then drops those
 * from the level lists and from the combined selected list. The selected list holds the current
 * choices newest first, and the display properties read from it.
 */
package com.syverix.presentation.locationfilter

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.syverix.domain.LocationFilter
import com.aldenex.DomainModel

/**
 * The level lists and selected hold the user's choices. The server sets only grow through the save
 * methods, and clear leaves them untouched, so hierarchy lookups keep working after a reset.
 */
data class LocationFilterTable(
    val firstLevel: MutableList<LocationFilter> = mutableListOf(),
    val secondLevel: MutableList<LocationFilter> = mutableListOf(),
    val thirdLevel: MutableList<LocationFilter> = mutableListOf(),
    val fourthLevel: MutableList<LocationFilter> = mutableListOf(),
    val selected: MutableList<LocationFilter> = mutableListOf(),

    val serverFirstLevel: MutableSet<LocationFilter> = mutableSetOf(),
    val serverSecondLevel: MutableSet<LocationFilter> = mutableSetOf(),
    val serverThirdLevel: MutableSet<LocationFilter> = mutableSetOf(),
    val serverFourthLevel: MutableSet<LocationFilter> = mutableSetOf()
) : DomainModel {

    /**
     * Each set is rebuilt with toMutableSet, which gives a LinkedHashSet that keeps the order in
     * which the items were written.
     */
    constructor(parcel: Parcel) : this(
        firstLevel = parcel.readFilters().toMutableList(),
        secondLevel = parcel.readFilters().toMutableList(),
        thirdLevel = parcel.readFilters().toMutableList(),
        fourthLevel = parcel.readFilters().toMutableList(),
        selected = parcel.readFilters().toMutableList(),
        serverFirstLevel = parcel.readFilters().toMutableSet(),
        serverSecondLevel = parcel.readFilters().toMutableSet(),
        serverThirdLevel = parcel.readFilters().toMutableSet(),
        serverFourthLevel = parcel.readFilters().toMutableSet()
    )

    // Selecting a location drops its already selected ancestors and descendants on the other levels.
    fun add(locationFilter: LocationFilter) {
        // Only the first matching level branch runs, so a filter that reports no level is not
        // added anywhere.
        if (locationFilter.isFirstLevel()) {

            // Children are the second-level server items whose parentId is this id; grandchildren
            // and great-grandchildren come from chaining parent ids through the previous result.
            // Example: selecting id 1 with server items 10 (parent 1), 100 (parent 10) and 1000
            // (parent 100) removes 10, 100 and 1000 from the level lists and from selected.
            val serverSecondLevelFiltered = serverSecondLevel.filter { locationFilter.id == it.parentId }
            val serverThirdLevelFiltered = serverThirdLevel.filter { searchPredicate(it.parentId, serverSecondLevelFiltered) }
            val serverFourthLevelFiltered = serverFourthLevel.filter { searchPredicate(it.parentId, serverThirdLevelFiltered) }

            // Inserting at index 0 puts the newest choice first in both lists. The removals below
            // match by id and look only at the server sets, so a selected descendant missing from
            // those sets stays selected.
            firstLevel.add(0, locationFilter)
            secondLevel.removeIf { searchPredicate(it.id, serverSecondLevelFiltered) }
            thirdLevel.removeIf { searchPredicate(it.id, serverThirdLevelFiltered) }
            fourthLevel.removeIf { searchPredicate(it.id, serverFourthLevelFiltered) }

            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, serverSecondLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverThirdLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverFourthLevelFiltered) }

        } else if (locationFilter.isSecondLevel()) {

            // A second-level item has one ancestor level: the first-level server item whose id
            // equals its parentId. Its children and grandchildren are found the same way as in the
            // first-level branch.
            val serverFirstLevelFiltered = serverFirstLevel.filter { it.id == locationFilter.parentId }
            val serverThirdLevelFiltered = serverThirdLevel.filter { searchPredicate(it.parentId, listOf(locationFilter)) }
            val serverFourthLevelFiltered = serverFourthLevel.filter { searchPredicate(it.parentId, serverThirdLevelFiltered) }

            secondLevel.add(0, locationFilter)
            firstLevel.removeIf { searchPredicate(it.id, serverFirstLevelFiltered) }
            thirdLevel.removeIf { searchPredicate(it.id, serverThirdLevelFiltered) }
            fourthLevel.removeIf { searchPredicate(it.id, serverFourthLevelFiltered) }

            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, serverFirstLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverThirdLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverFourthLevelFiltered) }

        } else if (locationFilter.isThirdLevel()) {

            val serverSecondLevelFiltered = serverSecondLevel.filter { it.id == locationFilter.parentId }
            // isServerItemsPredicate keeps the first-level items that are the parent of the
            // matched second-level item, which gives the grandparent.
            val serverFirstLevelFiltered = serverFirstLevel.filter { isServerItemsPredicate(it.id, serverSecondLevelFiltered) }
            val serverFourthLevelFiltered = serverFourthLevel.filter { searchPredicate(it.parentId, listOf(locationFilter)) }

            thirdLevel.add(0, locationFilter)
            firstLevel.removeIf { searchPredicate(it.id, serverFirstLevelFiltered) }
            secondLevel.removeIf { searchPredicate(it.id, serverSecondLevelFiltered) }
            fourthLevel.removeIf { searchPredicate(it.id, serverFourthLevelFiltered) }

            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, serverFirstLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverSecondLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverFourthLevelFiltered) }

        } else if (locationFilter.isFourthLevel()) {

            val serverThirdLevelFiltered = serverThirdLevel.filter { it.id == locationFilter.parentId }
            // The chain climbs from the direct parent on the third level to the grandparent and
            // then the great-grandparent; a fourth-level item has no descendants to drop.
            val serverSecondLevelFiltered = serverSecondLevel.filter { isServerItemsPredicate(it.id, serverThirdLevelFiltered) }
            val serverFirstLevelFiltered = serverFirstLevel.filter { isServerItemsPredicate(it.id, serverSecondLevelFiltered) }

            fourthLevel.add(0, locationFilter)
            firstLevel.removeIf { searchPredicate(it.id, serverFirstLevelFiltered) }
            secondLevel.removeIf { searchPredicate(it.id, serverSecondLevelFiltered) }
            thirdLevel.removeIf { searchPredicate(it.id, serverThirdLevelFiltered) }

            selected.add(0, locationFilter)
            selected.removeIf { searchPredicate(it.id, serverFirstLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverSecondLevelFiltered) }
            selected.removeIf { searchPredicate(it.id, serverThirdLevelFiltered) }
        }
    }

    // True if any of the items is a child of the given id.
    fun isServerItemsPredicate(id: Long?, items: List<LocationFilter>) = items.any { it.parentId == id }

    /**
     * Matches on the items' ids, which are non-null Longs, as selectableIds maps them to
     * List<Long>. A null id, such as a missing parentId, therefore matches nothing.
     */
    fun searchPredicate(id: Long?, items: List<LocationFilter>): Boolean =
        items.asSequence().map { it.id }.contains(id)

    /**
     * Removes the item by equality from its level list and from selected. Unlike add, it touches
     * no related items, and an item with no level is still taken out of selected.
     */
    fun remove(locationFilter: LocationFilter) {
        if (locationFilter.isFirstLevel()) {
            firstLevel.remove(locationFilter)
        } else if (locationFilter.isSecondLevel()) {
            secondLevel.remove(locationFilter)
        } else if (locationFilter.isThirdLevel()) {
            thirdLevel.remove(locationFilter)
        } else if (locationFilter.isFourthLevel()) {
            fourthLevel.remove(locationFilter)
        }

        selected.remove(locationFilter)
    }

    /**
     * Looks only at the level list, not at selected; an item that reports no level gives false.
     */
    fun contains(locationFilter: LocationFilter): Boolean {
        return if (locationFilter.isFirstLevel()) {
            firstLevel.contains(locationFilter)
        } else if (locationFilter.isSecondLevel()) {
            secondLevel.contains(locationFilter)
        } else if (locationFilter.isThirdLevel()) {
            thirdLevel.contains(locationFilter)
        } else if (locationFilter.isFourthLevel()) {
            fourthLevel.contains(locationFilter)
        } else {
            false
        }
    }

    fun clear() {
        selected.clear()
        firstLevel.clear()
        secondLevel.clear()
        thirdLevel.clear()
        fourthLevel.clear()
    }

    /**
     * Returns the backing selected list itself, so callers see later add, remove and clear
     * changes.
     */
    val selectedLocationFilters: List<LocationFilter> get() = selected

    fun isNotEmpty(): Boolean = selectedLocationFilters.isNotEmpty()

    /**
     * The set drops items equal to ones already saved, and repeated calls add to the set rather
     * than replace it.
     */
    fun saveFirstLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverFirstLevel.addAll(firstLevel)
    }

    fun saveSecondLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverSecondLevel.addAll(firstLevel)
    }

    fun saveThirdLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverThirdLevel.addAll(firstLevel)
    }

    fun saveFourthLevelServerFilters(firstLevel: List<LocationFilter>) {
        serverFourthLevel.addAll(firstLevel)
    }

    /**
     * Both branches give the name of the first, newest choice; an empty selection gives an empty
     * string.
     */
    val displayName get(): String {
        val selected = selectedLocationFilters
        return if (selected.size > 1) {
            selected.first().displayName
        } else selected.firstOrNull()?.displayName ?: ""
    }

    /**
     * Counts the choices beyond the first: 3 selected gives 2, and 0 or 1 gives 0.
     */
    val moreDisplayCount get(): Int {
        val selected = selectedLocationFilters
        return (selected.size - 1).coerceAtLeast(0)
    }

    /**
     * With 2 extra choices this gives "+2"; with none it is an empty string.
     */
    val moreDisplayCountText get(): String {
        val count = moreDisplayCount
        return if (count == 0) ""
        else "+$count"
    }

    /**
     * Ids follow the order of selected, newest first.
     */
    val selectableIds get(): List<Long> = selectedLocationFilters.map { it.id }

    companion object CREATOR : Parcelable.Creator<LocationFilterTable> {

        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readFilters(): List<LocationFilter> {
            // API 33 and up use the typed overload; older versions read untyped Parcelables and
            // cast the list unchecked. A null array becomes an empty list on both paths.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val value: Array<LocationFilter>? =
                    readParcelableArray(LocationFilter::class.java.classLoader, LocationFilter::class.java)
                value?.toList() ?: emptyList()
            } else {
                val value: Array<Parcelable>? = readParcelableArray(LocationFilter::class.java.classLoader)
                (value ?: emptyArray<Parcelable>()).toList() as List<LocationFilter>
            }
        }

        override fun createFromParcel(parcel: Parcel) = LocationFilterTable(parcel)

        override fun newArray(size: Int): Array<LocationFilterTable?> = Array(size) { null }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Sets are written as lists in their iteration order. These nine writes must stay in the order
     * the parcel constructor reads them, or levels and sets come back mixed up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelableArray(firstLevel.toTypedArray(), flags)
        writeParcelableArray(secondLevel.toTypedArray(), flags)
        writeParcelableArray(thirdLevel.toTypedArray(), flags)
        writeParcelableArray(fourthLevel.toTypedArray(), flags)
        writeParcelableArray(selected.toTypedArray(), flags)
        writeParcelableArray(serverFirstLevel.toList().toTypedArray(), flags)
        writeParcelableArray(serverSecondLevel.toList().toTypedArray(), flags)
        writeParcelableArray(serverThirdLevel.toList().toTypedArray(), flags)
        writeParcelableArray(serverFourthLevel.toList().toTypedArray(), flags)
    }
}
