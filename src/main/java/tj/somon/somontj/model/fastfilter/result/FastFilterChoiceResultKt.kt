/*
 * Declares the Bundle key shared by FastFilterChoiceResult's writer and reader.
 */
@file:JvmName("FastFilterChoiceResultKt")

package tj.somon.somontj.model.fastfilter.result

const val ATTRIBUTE_SINGLE_CHOICE_KEY = ".single_choice_screen_key"
