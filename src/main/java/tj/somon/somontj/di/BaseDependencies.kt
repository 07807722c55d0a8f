package tj.somon.somontj.di

/**
 * Marks the inputs a feature component is built from through its [ComponentHolder].
 */
interface BaseDependencies
