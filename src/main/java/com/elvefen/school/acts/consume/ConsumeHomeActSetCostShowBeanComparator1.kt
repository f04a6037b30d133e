/*
 * Sorts ConsumeInfoShowBean entries latest time first by swapping the arguments to compareValues;
 * null entries throw.
 */
package com.elvefen.school.acts.consume

import com.elvefen.school.bean.ConsumeInfoShowBean

class ConsumeHomeActSetCostShowBeanComparator1 : Comparator<ConsumeInfoShowBean> {
    override fun compare(o1: ConsumeInfoShowBean?, o2: ConsumeInfoShowBean?): Int {
        // Times 5 and 9 give a positive result, so the entry with time 9 sorts ahead.
        return run { compareValues(o2!!.time, (o1!!.time)) }
    }
}
