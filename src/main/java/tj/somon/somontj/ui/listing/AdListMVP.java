package tj.somon.somontj.ui.listing;

import androidx.annotation.NonNull;

import java.util.List;

import tj.somon.somontj.model.ChildCategory;

/**
 * Groups the listing model contract and the category change payload.
 */
public interface AdListMVP {

    interface Model {

    }

    /**
     * Carries the child categories of a change; the list is declared non-null.
     */
    class CategoryChanges {
        @NonNull
        public List<ChildCategory> mCategories;
    }
}
