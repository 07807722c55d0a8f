package tj.somon.somontj.ui.fuelmap

import backend.BackendServer
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.homeRouter
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.Screens

/**
 * The fuel prices screen as the home's fuel banner opens it (FuelMapAction.NavigateToFuelMap → Screens.FuelMap),
 * against the fuel-prices service's stand-in: its fuels and districts as chips, its stations as a list, cheapest first.
 */
@RunWith(RobolectricTestRunner::class)
class FuelMapFragmentTest : BackendStandInTest() {

    @Test
    fun listShowsTheServicesStationsOfTheChosenFuelAndDistrictCheapestFirst() {
        val activity = launchApp()
        homeRouter(activity).navigateTo(Screens.FuelMap)
        // the map with its stations' prices: a view toggled while the stations load is set back by their answer
        waitFor(activity, "the service's fuels, districts and stations show") {
            "Fuel prices" in it && "Unleaded 95" in it && "Diesel" in it && "Northfield" in it && "Southport" in it && it.any { t -> t.startsWith("€") }
        }
        click(activity, "List")
        // the first fuel of the service's list, in every district: its stations by price, as the app formats them
        val stations = waitFor(activity, "the stations of Unleaded 95 show") { "Harbour Gas" in it }
        assertEquals(listOf("Harbour Gas", "North Star", "River Station"), stations.filter { s -> BackendServer.store.services.fuelPrices.any { it.station == s } })
        assertEquals(listOf("€1,389", "€1,459", "€1,499"), stations.filter { it.startsWith("€") })

        click(activity, "Northfield")
        waitFor(activity, "only Northfield's stations show") { "North Star" in it && "Harbour Gas" !in it }
        click(activity, "Diesel")
        waitFor(activity, "Northfield has no diesel") { "No stations found" in it }
    }
}
