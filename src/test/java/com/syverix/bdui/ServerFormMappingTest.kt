/*
 * Parses a JSON form with the Gson from CoreNetworkModule into RemoteViewTypeItem values and maps
 * each one with ViewItemMapper. The three entries are a text input, a toggle and a view_type the
 * app does not know. The checks cover the fields the JSON gives, the defaults for those it leaves
 * out, and a null item for the unknown type.
 */
package com.syverix.bdui

import com.google.gson.reflect.TypeToken
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.core.network.CoreNetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A server-described form, read by the app's Gson and mapped to the items that the post-ad screens show. */
class ServerFormMappingTest {

    private val gson = CoreNetworkModule().defaultGson().create()
    private val mapper = ViewItemMapper()

    /**
     * The anonymous TypeToken keeps the List's element type so Gson can build RemoteViewTypeItem
     * values.
     */
    private fun form(json: String): List<RemoteViewTypeItem> =
        gson.fromJson(json, object : TypeToken<List<RemoteViewTypeItem>>() {}.type)

    @Test
    fun serverFormBecomesTheItemsTheScreenShows() {
        // mapper::map runs once per entry, so items keeps the JSON's order and holds null where no
        // item is made.
        val items = form(
            """[
              {"view_type": "text_input", "key": "title", "value_key": "title", "required": true,
               "placeholder": "Title", "formatter": {"keyboard": "text", "max_length": 70}},
              {"view_type": "item_toggle", "key": "exchange", "value_key": "exchange", "name": "Exchange", "value": true},
              {"view_type": "a_type_this_app_does_not_know", "key": "x"}
            ]"""
        ).map(mapper::map)

        val title = items[0] as ItemTextInput
        assertEquals(ViewType.TEXT_INPUT, title.viewType)
        assertEquals("title", title.valueKey)
        assertTrue(title.required)
        // a missing value and a missing focus flag read as empty and not focused
        assertEquals("", title.value)
        assertFalse(title.isFocusedByDefault)
        // minLines reads 1 although the formatter JSON gives only keyboard and max_length.
        assertEquals(1, title.formatter.minLines)

        val toggle = items[1] as ItemToggle
        assertEquals("Exchange", toggle.name)
        assertTrue(toggle.value)

        assertNull("an unknown view_type maps to no item", items[2])
    }
}
