package com.syverix.stories.data.mapper

import com.syverix.stories.data.remote.dto.ConfigDto
import com.syverix.stories.data.remote.dto.SlideDto
import com.syverix.stories.data.remote.dto.StoriesResponseDto
import com.syverix.stories.data.remote.dto.StoryDto
import com.syverix.stories.data.remote.dto.UiTextsDto
import com.syverix.stories.domain.model.StoriesConfig
import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.model.StoriesUiTexts
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem

class StoriesMapper {
    fun toDomain(dto: StoriesResponseDto): StoriesData {
        return StoriesData(
            stories = dto.stories.map { toDomain(it, dto.config) },
            uiTexts = toDomain(dto.uiTexts),
            // Config is applied per-slide: toDomain(dto: StoryDto) receives the top-level config
            // and uses defaultSlideDurationSec as the fallback for slides without a positive durationSec.
            config = toDomain(dto.config),
        )
    }

    /**
     * Config defaults to null, so a story mapped on its own, outside the full response, gets only
     * the fixed 5-second fallback for slides that have no positive duration.
     */
    fun toDomain(dto: StoryDto, config: ConfigDto? = null): StoryItem {
        return StoryItem(
            id = dto.id,
            title = dto.title,
            previewImageUrl = dto.previewImageUrl,
            sortOrder = dto.sortOrder,
            slides = dto.slides.map { toDomain(it, config) },
        )
    }

    /**
     * Example: a durationSec of 0 with a config default of 7 gives 7. A durationSec of 0 with a
     * config default of -1 or a null config gives 5. A durationSec of 3 always wins.
     */
    fun toDomain(dto: SlideDto, config: ConfigDto?): StorySlideItem {
        return StorySlideItem(
            mediaUrl = dto.mediaUrl,
            mediaType = dto.mediaType,
            posterUrl = dto.posterUrl,
            overlayText = dto.overlayText,
            ctaText = dto.ctaText,
            ctaDeeplink = dto.ctaDeeplink,
            // Slide duration, then the configured default, then 5 seconds
            durationSec = dto.durationSec.takeIf { it > 0 }
                ?: config?.defaultSlideDurationSec?.takeIf { it > 0 }
                ?: 5,
        )
    }

    fun toDomain(dto: UiTextsDto): StoriesUiTexts {
        return StoriesUiTexts(
            storiesCarouselLabel = dto.storiesCarouselLabel,
            storiesLoading = dto.storiesLoading,
            storyViewerLabel = dto.storyViewerLabel,
            storyProgressLabel = dto.storyProgressLabel,
            storyCloseLabel = dto.storyCloseLabel,
            storyLoadError = dto.storyLoadError,
            storyUnviewedLabel = dto.storyUnviewedLabel,
            storyViewedLabel = dto.storyViewedLabel,
        )
    }

    /**
     * Values are copied unchanged, including a zero or negative defaultSlideDurationSec; only the
     * slide mapping above filters those out.
     */
    fun toDomain(dto: ConfigDto): StoriesConfig {
        return StoriesConfig(
            defaultSlideDurationSec = dto.defaultSlideDurationSec,
            cacheTtlSec = dto.cacheTtlSec,
        )
    }

    companion object
}
