/*
 * Holds the ad filter and turns the selected category id into a CategoryValue. Each categoryId
 * emission starts a coroutine on the io dispatcher. It clears category for -1, or looks the id up
 * with categoryById plus the job and service checks. When that finds nothing, it falls back to
 * getCategoryById. Results go out through postValue, so observers get them on the main thread.
 */
package tj.somon.somontj.ui.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import tj.somon.somontj.model.advert.CategoryValue
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.ui.filter.AdFilter

class FiltersViewModelV1 @AssistedInject constructor(
    categoryRepository: CategoryRepository,
    private val dispatchers: DispatcherProvider,
    @Assisted adFilter: AdFilter
) : ViewModel() {

    /**
     * Given once at construction; the private setter keeps outside code from replacing it.
     */
    var adFilter: AdFilter = adFilter
        private set

    val categoryId = MutableLiveData<Int>(this.adFilter.category)
    val category = MutableLiveData<CategoryValue?>(null)

    init {
        // Because categoryId starts with the filter's category, this observer fires at once and
        // loads the initial category.
        categoryId.observeForever {
            // Loads the selected category, falling back to the local entity
            launch(dispatchers.io) {
                // This checks the emitted id. A value of -1 clears the
                // category.
                if (it == -1) {
                    category.postValue(null)
                } else {
                    // The id must be non-null here; a null emission throws.
                    val categoryIdValue = it!!
                    val categoryLite = categoryRepository.categoryById(categoryIdValue)
                    if (categoryLite != null) {
                        category.postValue(
                            CategoryValue(categoryLite.id, categoryLite.name).apply {
                                // Comparing with true turns a null answer from the repository into
                                // false.
                                isJobRubric = categoryRepository.isJobCategoryById(categoryIdValue) == true
                                isServiceRubric = categoryRepository.isServiceCategoryById(categoryIdValue) == true
                            }
                        )
                    } else {
                        // Fallback lookup; if this also returns null, category is posted as null.
                        val category = categoryRepository.getCategoryById(categoryIdValue)
                        this@FiltersViewModelV1.category.postValue(
                            category?.let {
                                CategoryValue(category.id, category.name).apply {
                                    isJobRubric = category.jobRubric
                                    isServiceRubric = category.serviceRubric
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(adFilter: AdFilter): FiltersViewModelV1
    }
}
