package com.syverix.bdui.common

/**
 * An item that can show a server validation [error] under itself; null shows none.
 */
interface SupportErrorViewTypeItem : ViewTypeItem {

    var error: String?
}
