/*
 * Holds one notice as a Serializable bean of nullable strings plus a nested id object. Gson fills
 * the fields by name, except where a SerializedName annotation sets the JSON key. Both classes
 * override toString to print every field on one line.
 */
package com.elvefen.school.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HomeNotice : Serializable {
	var _id: IdBean? = null
	var id: String? = null
	var schId: String? = null
	var sender: String? = null
	var content: String? = null
	var schName: String? = null
	var gradeName: String? = null
	var clazzName: String? = null
	var sendTime: String? = null
	var type: String? = null
	var recipientId: String? = null
	var status: String? = null

	/**
	 * Must also be Serializable: HomeNotice stores it in the non-transient _id field, and Java
	 * serialization fails with NotSerializableException on any such field whose type is not
	 * serializable.
	 */
	class IdBean : Serializable {
		var inc = 0
		var machine = 0

		/**
		 * Gson maps the JSON key "new" to this property, whose Kotlin name differs from the key.
		 */
		@SerializedName("new") var isNewX = false
		var time: Long = 0
		var timeSecond = 0

		override fun toString(): String {
			return "IdBean{" +
					"inc=" + inc +
					", machine=" + machine +
					", newX=" + isNewX +
					", time=" + time +
					", timeSecond=" + timeSecond +
					'}'
		}
	}

	/**
	 * String fields are wrapped in single quotes but _id is not; it prints through
	 * IdBean.toString, or as null when unset.
	 */
	override fun toString(): String {
		return "HomeNotice{" +
				"_id=" + _id +
				", id='" + id + '\'' +
				", schId='" + schId + '\'' +
				", sender='" + sender + '\'' +
				", content='" + content + '\'' +
				", schName='" + schName + '\'' +
				", gradeName='" + gradeName + '\'' +
				", clazzName='" + clazzName + '\'' +
				", sendTime='" + sendTime + '\'' +
				", type='" + type + '\'' +
				", recipientId='" + recipientId + '\'' +
				", status='" + status + '\'' +
				'}'
	}

}
