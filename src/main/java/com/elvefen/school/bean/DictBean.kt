/*
 * Holds nullable dictionary and item codes and names for picker lists.
 */
package com.elvefen.school.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class DictBean(
    var dictCode: String? = null,
    var dictName: String? = null,
    var itemCode: String? = null,
    var itemName: String? = null,
) : TextProvider {
    /**
     * The wheel view shows itemName, so a null item name gives null text.
     */
    override fun provideText(): String? {
        return itemName
    }
}
