package tj.somon.somontj.di

/**
 * Marks the API a feature component exposes through its [ComponentHolder].
 */
interface BaseAPI
