package com.syverix.stories.ui.viewer

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** A new id for one viewing session; the funnel events of that session share it. */
@OptIn(ExperimentalUuidApi::class)
internal fun randomStorySessionId(): String = Uuid.random().toString()
