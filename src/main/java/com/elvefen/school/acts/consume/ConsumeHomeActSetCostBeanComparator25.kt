/*
 * Orders ConsumeInfoBean by time in descending order, because o2 is compared against o1; null
 * items throw.
 */
package com.elvefen.school.acts.consume

import com.elvefen.school.bean.ConsumeInfoBean

class ConsumeHomeActSetCostBeanComparator25 : Comparator<ConsumeInfoBean> {
    override fun compare(o1: ConsumeInfoBean?, o2: ConsumeInfoBean?): Int {
        // With o1 at 3 and o2 at 7, the result is positive, so 7 comes first.
        return run { compareValues(o2!!.time, (o1!!.time)) }
    }
}
