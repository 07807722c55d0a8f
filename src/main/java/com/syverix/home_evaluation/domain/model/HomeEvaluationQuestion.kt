/*
 * Bundles a lead's uuid and url with the current State and the FeatureContext, and parcels them as
 * two strings followed by the nested State and FeatureContext, each written inline by its own
 * writeToParcel.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HomeEvaluationQuestion(
    val leadUuid: String,
    val url: String,
    val state: State,
    val context: FeatureContext,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeEvaluationQuestion> {
            override fun createFromParcel(p: Parcel): HomeEvaluationQuestion = HomeEvaluationQuestion(
                leadUuid = p.readString()!!,
                url = p.readString()!!,
                state = State.CREATOR.createFromParcel(p),
                context = FeatureContext.CREATOR.createFromParcel(p),
            )

            override fun newArray(size: Int): Array<HomeEvaluationQuestion?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leadUuid)
        dest.writeString(url)
        state.writeToParcel(dest, flags)
        context.writeToParcel(dest, flags)
    }
}
