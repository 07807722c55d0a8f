/*
 * Runs a multi-step survey. Init loads the step at path, buildItems turns its questions into list
 * items whose callbacks record answers, and saveSurveyAnswers posts those answers and loads the
 * next step. Every snapshot goes out through updateUiState, which first recomputes the submit
 * button. Answers sit in one MutableMap keyed by question id; it is changed in place and replaced
 * by an empty map after each new step loads. Any error in the save chain, including the
 * end-of-survey signal, marks the survey finished.
 */
package tj.somon.somontj.ui.listing.survey

import com.syverix.bazaraki.R
import com.aldenex.base.BaseViewModel
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.Application
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.personal.deactivateadvert.FinalSurveyStepException
import tj.somon.somontj.ui.personal.deactivateadvert.SurveyMapper
import tj.somon.somontj.ui.personal.deactivateadvert.SurveyMapper.SurveyInputType
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepository
import tj.somon.somontj.ui.personal.deactivateadvert.view.NumbersRadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioData
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SmileRadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextChoicesItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextFieldItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextLabelItem
import tj.somon.somontj.utils.removeFirstChar
import tj.somon.somontj.utils.toUTF8String

class ListingSurveyViewModel(
    private val repository: SurveyRepository,
    private val prefManager: PrefManager,
    private val path: String,
) :
    BaseViewModel<ListingSurveyEvent, ListingSurveyState>() {

    /**
     * The path argument fills slug. The path field stays empty until the first load succeeds, and
     * saveSurveyAnswers posts to that field.
     */
    private var uiState = ListingSurveyState.UiState(path)

    init {
        getSurveys()
    }

    /**
     * Recomputes submitButtonIsEnabled from the state passed in, so callers hand over a modified
     * copy of uiState and never set the flag themselves.
     */
    private fun updateUiState(uiState: ListingSurveyState.UiState) {
        this.uiState = uiState.copy(
            submitButtonIsEnabled = submitButtonIsEnabled(uiState)
        )
        sendStateToUi(this.uiState)
    }

    /**
     * doFinally runs after onSuccess or onError and copies uiState as it is at that point, so
     * clearing isLoading keeps the path and content just set. A failed load closes the screen
     * through Dismiss.
     */
    private fun getSurveys() {
        repository.getSurvey(path)
            .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
            .doFinally { updateUiState(uiState.copy().copy(isLoading = false)) }
            .subscribeBy(
                onError = {
                    sendStateToUi(ListingSurveyState.Effect.Dismiss)
                },
                onSuccess = {
                    updateUiState(
                        uiState.copy(
                            path = path,
                            content = buildItems(it)
                        )
                    )
                }
            ).connect()
    }

    /**
     * Once isFinish is set, a press only emits SurveyComplete. Otherwise the step's answers are
     * posted, and the reply's nextStep decides what follows.
     */
    fun saveSurveyAnswers() {
        if (uiState.isFinish) {
            sendStateToUi(ListingSurveyState.Effect.SurveyComplete)
            return
        }
        // All values in surveyAnswers are sent. onSuccess swaps in an empty map so this step's
        // answers are not posted again with the next step.
        repository.saveSurveys(uiState.path, uiState.surveyAnswers.values.toMutableList())
            .flatMap { response ->
                val nextStep = response.nextStep.removeFirstChar().toUTF8String()
                // An empty nextStep after removeFirstChar and toUTF8String means there is no
                // further step. path is updated first so that the fetch and the next save both use
                // the new step.
                if (nextStep.isNotEmpty()) {
                    updateUiState(uiState.copy(path = nextStep))
                    repository.getSurvey(uiState.path)
                } else {
                    // Throwing here turns the last step into onError. onError does not check the
                    // error type, so a failed save or fetch also ends the survey. isFinish is
                    // assigned before updateUiState so the copy carries it and the button stays
                    // enabled.
                    throw FinalSurveyStepException()
                }
            }
            .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
            .doFinally { updateUiState(uiState.copy(isLoading = false)) }
            .subscribeBy(
                onError = {
                    uiState = uiState.copy(
                        isFinish = true
                    )
                    updateUiState(uiState.copy(content = SurveyMapper.buildSuccessItem()))
                },
                onSuccess = {
                    updateUiState(
                        uiState.copy(
                            content = buildItems(it),
                            surveyAnswers = mutableMapOf(),
                        )
                    )
                }
            ).connect()
    }

    /**
     * Rows are a spacer and the survey name, then for each question a spacer plus one input item,
     * then a tall spacer. For example, two questions where one has a type the when does not match
     * give six rows: space, title, space, item, space, bottom space.
     */
    private fun buildItems(response: SurveyResponse): List<Group> {
        return buildList<Group> {
            add(
                SpaceItem(R.dimen.size_4x)
            )
            add(
                TextLabelItem(name = response.name)
            )

            response.questions.forEach { question ->
                add(
                    SpaceItem(R.dimen.size_4x)
                )
                // Unmatched types keep their spacer but add nothing. TEXT only shows a label and
                // records no answer.
                when (SurveyInputType.getType(question.inputType)) {
                    SurveyInputType.TEXT -> add(TextLabelItem(name = question.name))
                    // Each callback reads uiState when it fires and writes into its map under
                    // question.id, so a new choice replaces the old one. The copy passed to
                    // updateUiState shares that same map. Choice ids are stored via toString.
                    SurveyInputType.RADIO -> add(
                        RadioGroupItem(
                            items = question.choices.map { choice ->
                                RadioData(id = choice.id, name = choice.choice)
                            },
                            onSelected = { choiceId ->
                                val mutable = uiState.surveyAnswers
                                mutable[question.id] = SurveyRequest(
                                    questionId = question.id,
                                    answer = choiceId.toString()
                                )
                                updateUiState(uiState.copy(surveyAnswers = mutable))
                            },
                        )
                    )
                    // Recorded the same way as RADIO, with one answer per question.
                    SurveyInputType.NUMBERS_RADIO -> add(
                        NumbersRadioGroupItem(
                            label = question.label,
                            onNumberSelected = { choiceId ->
                                val mutable = uiState.surveyAnswers
                                mutable[question.id] = SurveyRequest(
                                    questionId = question.id,
                                    answer = choiceId.toString()
                                )
                                updateUiState(uiState.copy(surveyAnswers = mutable))
                            },
                        )
                    )
                    SurveyInputType.SMILES_RADIO -> add(
                        SmileRadioGroupItem(
                            title = question.label,
                            action = { choiceId ->
                                val mutable = uiState.surveyAnswers
                                mutable[question.id] = SurveyRequest(
                                    questionId = question.id,
                                    answer = choiceId.toString()
                                )
                                updateUiState(uiState.copy(surveyAnswers = mutable))
                            },
                        )
                    )
                    // The typed text is stored in answer as entered.
                    SurveyInputType.TEXT_AREA -> add(
                        TextFieldItem(
                            hint = question.placeholder,
                            title = question.label,
                            action = { value ->
                                val mutable = uiState.surveyAnswers
                                mutable[question.id] = SurveyRequest(
                                    questionId = question.id,
                                    answer = value
                                )
                                updateUiState(uiState.copy(surveyAnswers = mutable))
                            },
                        )
                    )
                    // The selected choices go to answers rather than answer.
                    SurveyInputType.TEXT_CHOICES -> add(
                        TextChoicesItem(
                            options = question.choices,
                            action = { choices ->
                                val mutable = uiState.surveyAnswers
                                mutable[question.id] = SurveyRequest(
                                    questionId = question.id,
                                    answers = choices
                                )
                                updateUiState(uiState.copy(surveyAnswers = mutable))
                            },
                        )
                    )
                    else -> Unit
                }
            }
            // Added once per step, also when questions is empty, which gives space, title, bottom
            // space.
            add(
                SpaceItem(R.dimen.size_18x)
            )
        }
    }

    /**
     * Returns true whenever isFinish is set. Otherwise it returns true only if at least one stored
     * answer reports isValid, so an empty map, or one whose only answer is invalid, disables
     * submit.
     */
    private fun submitButtonIsEnabled(state: ListingSurveyState.UiState): Boolean {
        val hasAnswers = state.surveyAnswers.any { map ->
            map.value.isValid
        }
        if (state.isFinish) {
            return true
        }
        if (!hasAnswers) {
            return false
        }
        return true
    }

    /**
     * Skip only sets the global Application.isSurveyAlreadySkipped flag and sends no state or
     * effect.
     */
    override fun processUIEvent(event: ListingSurveyEvent) {
        when (event) {
            ListingSurveyEvent.Skip -> {
                Application.isSurveyAlreadySkipped = true
            }
        }
    }

    override fun getDefaultScreenState(): ListingSurveyState {
        return uiState
    }

    /**
     * Creating the ViewModel starts loading the given path at once, from init.
     */
    interface Factory {
        fun create(
            path: String
        ): ListingSurveyViewModel
    }
}
