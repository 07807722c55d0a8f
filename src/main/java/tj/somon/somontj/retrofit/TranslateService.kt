package tj.somon.somontj.retrofit

/**
 * The Retrofit service of the translation server, bound in the Toothpick and Dagger graphs. The
 * translation calls themselves go through ApiService.
 */
interface TranslateService
