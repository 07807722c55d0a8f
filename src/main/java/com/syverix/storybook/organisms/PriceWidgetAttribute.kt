/*
 * Holds one price attribute: its key, display name and boolean value.
 */
package com.syverix.storybook.organisms

class PriceWidgetAttribute(val key: PriceAttributeKey, val name: String, val value: Boolean)
