/*
 * Extension functions turning Gson response models into domain models, applied top-down. A
 * response maps its state and then its answers or feature context, which in turn map their
 * features and values. List mappings keep element order.
 */
package com.syverix.home_evaluation.domain.mapper

import com.syverix.home_evaluation.data.model.AnswerRemote
import com.syverix.home_evaluation.data.model.FeatureContextRemote
import com.syverix.home_evaluation.data.model.FeatureRemote
import com.syverix.home_evaluation.data.model.HomeEvaluationQuestionResponse
import com.syverix.home_evaluation.data.model.HomeEvaluationStartResponse
import com.syverix.home_evaluation.data.model.StateRemote
import com.syverix.home_evaluation.data.model.ValueRemote
import com.syverix.home_evaluation.domain.model.Answer
import com.syverix.home_evaluation.domain.model.Feature
import com.syverix.home_evaluation.domain.model.FeatureContext
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import com.syverix.home_evaluation.domain.model.State
import com.syverix.home_evaluation.domain.model.Value

fun HomeEvaluationStartResponse.toDomain() = HomeEvaluationStart(
    leadUuid = leadUuid,
    url = url,
    state = state.toDomain(),
    answers = answers.map { it.toDomain() }
)

/**
 * A response with no context gets FeatureContext.DEFAULT, so the domain context is never null.
 */
fun HomeEvaluationQuestionResponse.toDomain() = HomeEvaluationQuestion(
    leadUuid = leadUuid,
    url = url,
    state = state.toDomain(),
    context = context?.toDomain() ?: FeatureContext.DEFAULT
)

/**
 * Missing numbers and titles get defaults. For example, JSON without "step" and "step_title" gives
 * step 0 and stepTitle "", while state and nextState pass through unchanged.
 */
fun StateRemote.toDomain() = State(
    state = state,
    nextState = nextState,
    stepsCount = stepsCount ?: 0,
    step = step ?: 0,
    stepTitle = stepTitle.orEmpty()
)

fun FeatureContextRemote.toDomain() = FeatureContext(
    locationId = locationId,
    locationName = locationName,
    features = features.map { it.toDomain() }
)

fun FeatureRemote.toDomain() = Feature(
    id = id,
    required = required,
    featureType = featureType,
    title = title,
    values = values.map { it.toDomain() }
)

fun ValueRemote.toDomain() = Value(
    key = key,
    value = value,
)

fun AnswerRemote.toDomain() = Answer(
    id = id,
    value = value
)
