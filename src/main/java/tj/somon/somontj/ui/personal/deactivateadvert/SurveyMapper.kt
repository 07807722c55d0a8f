package tj.somon.somontj.ui.personal.deactivateadvert

import com.syverix.bazaraki.R
import com.xwray.groupie.Group
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioData
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SuccessItem

/**
 * Builds the fixed parts of the deactivation and listing surveys.
 */
object SurveyMapper {

    /**
     * The closing reasons asked before an advert is hidden or removed. The ids are the reason codes
     * sent to the server; 4 is the free-text "other reason".
     */
    fun buildRadioButtons(): List<RadioData> = listOf(
        RadioData(id = 1, nameRes = R.string.deactivate_advert_reason_sold_here),
        RadioData(id = 2, nameRes = R.string.deactivate_advert_reason_sold_elsewhere),
        RadioData(id = 3, nameRes = R.string.deactivate_advert_reason_not_relevant),
        RadioData(id = 4, nameRes = R.string.deactivate_advert_reason_other),
    )

    /** The list shown once a survey has ended or could not be loaded. */
    fun buildSuccessItem(): List<Group> = listOf(
        SpaceItem(R.dimen.size_8x),
        SuccessItem(),
        SpaceItem(R.dimen.size_12x),
    )

    /**
     * How a survey question is answered, from its "input_type": the constant's name in lower case;
     * any other value is UNKNOWN and the question is left out.
     */
    enum class SurveyInputType {
        TEXT,
        RADIO,
        NUMBERS_RADIO,
        SMILES_RADIO,
        TEXT_AREA,
        TEXT_CHOICES,
        UNKNOWN;

        companion object {
            fun getType(inputType: String?): SurveyInputType =
                entries.firstOrNull { it != UNKNOWN && it.name.equals(inputType, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
