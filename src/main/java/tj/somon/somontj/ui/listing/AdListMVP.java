package tj.somon.somontj.ui.listing;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import io.reactivex.Observable;

import java.util.List;

import tj.somon.somontj.model.ChildCategory;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.base.ModelState;
import tj.somon.somontj.ui.filter.AdFilter;

/**
 * Groups the listing model contract, the business type and the category change payload.
 */
public interface AdListMVP {

    interface Model {

        void initialize(AdFilter aFilter);

        boolean canLoadMoreAds();

        void loadMoreAds();

        Observable<AdChanges> adChanges();

        Observable<ModelState> states();

        void refresh();

        int getAdsCount();

        Optional<Category> getCategory();
    }

    /**
     * Whose adverts a listing shows; ALL sends no business filter.
     */
    enum BusinessType {
        ALL, BUSINESS, PRIVATE
    }

    /**
     * Carries the child categories of a change; the list is declared non-null.
     */
    class CategoryChanges {
        @NonNull
        public List<ChildCategory> mCategories;
    }
}
