package tj.somon.somontj.presentation.createadvert.photo.picker

/**
 * Kind of media a source is picked for; it labels the chooser rows and picks the capture file type.
 */
enum class SourceType {
    IMAGE,
    VIDEO,
}
