package tj.somon.somontj.statistic

interface CategoryLevel {

    fun getCategoryLevelPrefix(): String {
        return "category_level_"
    }

    fun getCategoryPrefix(): String {
        return "category"
    }

    fun getAdCategory(): Int?

    fun getResolvedCategory(): String? {
        return null
    }

    fun getResolvedCategoryLevels(): List<String>? {
        return null
    }
}
