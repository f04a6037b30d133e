// Stand-in for the router library's com.xiaojinzi.component.support.AttrAutoWireMode (KComponent).
package com.xiaojinzi.component.support

enum class AttrAutoWireMode {
    /** A null extra keeps the field's current value. */
    Default,

    /** The extra is written as read, null included. */
    Override,
}
