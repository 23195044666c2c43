/*
 * Data model holding an optional name and an age, extending BaseModel.
 */
package com.eltalix.tellarix.model.pay

import net.talretra.framework.rx.model.BaseModel

data class BillDataTestModel(
    var name: String?,
    var age: Int,
) : BaseModel()
