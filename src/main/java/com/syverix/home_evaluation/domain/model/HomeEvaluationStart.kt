/*
 * Holds a lead's uuid, url, current State and the answers gathered so far. They are parcelled as
 * two strings, then the inline State, then a count and the list of Answer entries.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HomeEvaluationStart(
    val leadUuid: String,
    val url: String,
    val state: State,
    val answers: List<Answer>,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeEvaluationStart> {

            override fun createFromParcel(p: Parcel): HomeEvaluationStart = HomeEvaluationStart(
                leadUuid = p.readString()!!,
                url = p.readString()!!,
                state = State.CREATOR.createFromParcel(p),
                answers = buildList {
                    // The count written by writeToParcel gives how many Answer records follow:
                    // with two answers the parcel holds 2, then an id and a value twice.
                    val size = p.readInt()
                    repeat(size) { add(Answer.CREATOR.createFromParcel(p)) }
                },
            )
            override fun newArray(size: Int): Array<HomeEvaluationStart?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leadUuid)
        dest.writeString(url)
        state.writeToParcel(dest, flags)
        dest.writeInt(answers.size)
        answers.forEach { it.writeToParcel(dest, flags) }
    }
}
