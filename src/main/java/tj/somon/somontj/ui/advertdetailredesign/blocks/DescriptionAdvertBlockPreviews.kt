/*
 * Renders DescriptionAdvertBlock in two design-time previews. Each feeds it a hand-built
 * DescriptionAdvertBlockState with one original text and two translations. Each preview builds its
 * state inside AppTheme and passes it straight to the block with two empty lambdas, so nothing the
 * block reports back can change what is shown. The two previews differ only in the second and
 * third trailing positional constructor values, so both configurations can be compared side by
 * side. Both functions are private, so only this file can call them.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState

/**
 * Takes no parameters, so everything it shows comes from the literals below. Keeping the texts
 * inline means editing one preview never changes the other.
 */
@ThemePreviews
@Composable
private fun DescriptionAdvertBlockPreview1() {
    // The state is a plain val created inside the theme lambda, not kept through remember or a
    // mutable state holder. It is rebuilt on each recomposition, and nothing the block does can
    // modify it. The block draws inside AppTheme, so any theme values it reads resolve from that
    // wrapper.
    AppTheme {
        // The texts are long and mix Cyrillic, Latin, emoji, line breaks and blank lines, so the
        // preview shows how the block wraps and spaces dense, multi-paragraph content. The unnamed
        // trailing arguments (null, false, 8) bind by constructor order to currentLanguage,
        // isExpanded and collapsedLimit.
        val blockState = DescriptionAdvertBlockState(
            originalText = "Муомила Дорад\nАлиш Намешавад\n" +
                    "Мархамат саволу чавоб тавассути WhatsApp 👉👉\n" +
                    "Мошин таёрай мешини мерай\nАлиш Намешавад\n\n" +
                    "🚗 Модель : AION S\n🗓️ Год : 2024.09\n⚙️ Производство : Китай 🇨🇳\n" +
                    "⛳ Пробег : 1400\n⚙️ Трансмиссия : Автомат\n" +
                    "⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n" +
                    "🏙️ Город : Душанбе\n\n" +
                    "Дополнительная информация о машине и условиях продажи. " +
                    "Очень подробное описание с множеством деталей и характеристик автомобиля.",
            translations = listOf(
                LanguageOptionState(
                    code = "ru",
                    languageName = "Русский",
                    text = "Торг уместен\nОбмен не предлагается\n" +
                            "Добро пожаловать задавать вопросы через WhatsApp 👉👉\n" +
                            "Машина готова, садись и езжай\nОбмен не предлагается\n\n" +
                            "🚗 Модель : AION S\n🗓️ Год : 2024.09\n⚙️ Производство : Китай 🇨🇳\n" +
                            "⛳ Пробег : 1400\n⚙️ Трансмиссия : Автомат\n" +
                            "⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n" +
                            "🏙️ Город : Душанбе\n\n" +
                            "Дополнительная информация о машине и условиях продажи. " +
                            "Очень подробное описание с множеством деталей и характеристик автомобиля.",
                ),
                LanguageOptionState(
                    code = "en",
                    languageName = "English",
                    text = "Negotiable\nNo exchange\n" +
                            "Welcome to ask questions via WhatsApp 👉👉\n" +
                            "The car is ready, you get in and go\nNo exchange...\n\n" +
                            "🚗 Model : AION S\n🗓️ Year : 2024.09\n⚙️ Production : China 🇨🇳\n" +
                            "⛳ Mileage : 1400\n⚙️ Transmission : Automatic\n" +
                            "⛽ Fuel : Electricity\n⛳ Engine : 480 km range\n" +
                            "🏙️ City : Dushanbe\n\n" +
                            "Additional information about the car and sales conditions. " +
                            "Very detailed description with many details and car characteristics.",
                ),
            ),
            null,
            false,
            8,
        )
        // Both callbacks are passed positionally as empty lambdas. Because blockState is immutable
        // here, whatever the block triggers through these callbacks leaves the shown state exactly
        // as configured above.
        DescriptionAdvertBlock(
            state = blockState,
            {},
            {},
        )
    }
}

/**
 * The text literals here duplicate the first preview's character for character. An edit to one
 * must be copied to the other, or the comparison between the two states mixes in content
 * differences.
 */
@ThemePreviews
@Composable
private fun DescriptionAdvertBlockPreview2() {
    // The last positional value stays 8 in both previews, so only the two values before it differ
    // between this state and the first one.
    AppTheme {
        // Same texts as the first preview, but the trailing positional values are "ru" and true
        // instead of null and false, so the pair renders the block in both states. Here each
        // LanguageOptionState names its languageName and text, as in the first preview.
        val blockState = DescriptionAdvertBlockState(
            originalText = "Муомила Дорад\nАлиш Намешавад\n" +
                    "Мархамат саволу чавоб тавассути WhatsApp 👉👉\n" +
                    "Мошин таёрай мешини мерай\nАлиш Намешавад\n\n" +
                    "🚗 Модель : AION S\n🗓️ Год : 2024.09\n⚙️ Производство : Китай 🇨🇳\n" +
                    "⛳ Пробег : 1400\n⚙️ Трансмиссия : Автомат\n" +
                    "⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n" +
                    "🏙️ Город : Душанбе\n\n" +
                    "Дополнительная информация о машине и условиях продажи. " +
                    "Очень подробное описание с множеством деталей и характеристик автомобиля.",
            translations = listOf(
                LanguageOptionState(
                    code = "ru",
                    languageName = "Русский",
                    text = "Торг уместен\nОбмен не предлагается\n" +
                            "Добро пожаловать задавать вопросы через WhatsApp 👉👉\n" +
                            "Машина готова, садись и езжай\nОбмен не предлагается\n\n" +
                            "🚗 Модель : AION S\n🗓️ Год : 2024.09\n⚙️ Производство : Китай 🇨🇳\n" +
                            "⛳ Пробег : 1400\n⚙️ Трансмиссия : Автомат\n" +
                            "⛽ Топливо : Электричество\n⛳ Двигатель : 480 км запас ход\n" +
                            "🏙️ Город : Душанбе\n\n" +
                            "Дополнительная информация о машине и условиях продажи. " +
                            "Очень подробное описание с множеством деталей и характеристик автомобиля.",
                ),
                LanguageOptionState(
                    code = "en",
                    languageName = "English",
                    text = "Negotiable\nNo exchange\n" +
                            "Welcome to ask questions via WhatsApp 👉👉\n" +
                            "The car is ready, you get in and go\nNo exchange...\n\n" +
                            "🚗 Model : AION S\n🗓️ Year : 2024.09\n⚙️ Production : China 🇨🇳\n" +
                            "⛳ Mileage : 1400\n⚙️ Transmission : Automatic\n" +
                            "⛽ Fuel : Electricity\n⛳ Engine : 480 km range\n" +
                            "🏙️ City : Dushanbe\n\n" +
                            "Additional information about the car and sales conditions. " +
                            "Very detailed description with many details and car characteristics.",
                ),
            ),
            "ru",
            true,
            8,
        )
        // The call has the same shape as in the first preview, so any visible difference between
        // the two renders comes from the state values alone.
        DescriptionAdvertBlock(
            state = blockState,
            {},
            {},
        )
    }
}
