package com.syverix.home_evaluation.data.model

/** Step names of the valuation flow as the server sends them in `state` / `next_state`. */
enum class HomeEvaluationState(val value: String) {
    COMPLETED("completed"),
}
