/*
 * Gives default prefix strings for category analytics keys; implementers must supply adCategory
 * and may override the resolved values, which default to null.
 */
package tj.somon.somontj.statistic

interface CategoryLevel {

    val categoryLevelPrefix: String
        get() = "category_level_"

    val categoryPrefix: String
        get() = "category"

    val adCategory: Int?

    val resolvedCategory: String?
        get() = null

    val resolvedCategoryLevels: List<String>?
        get() = null
}
