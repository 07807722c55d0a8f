/*
 * Shows ad listings as a two-column grid of cards on top of CategorySupportListingFragment.
 * onCreateView builds one image request with a placeholder and center crop. It hands that request
 * to the adapter and to each card view model, and it attaches a scroll preloader so images ahead
 * of the visible rows start loading early. The grid's span lookup gives progress, native-ad and
 * error items a full row and gives other items one cell. Whenever the category header is shown or
 * hidden, the grid spacing is rebuilt, because its header offset depends on whether the header
 * adapter has items.
 */
package tj.somon.somontj.ui.listing;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.syverix.bazaraki.R;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.List;

import javax.annotation.Nullable;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.ui.listing.yandex.CardNativeAdViewModel;
import tj.somon.somontj.utils.Hardware;

public class CardListingFragment extends CategorySupportListingFragment<CardLiteAdViewModel> {
    /**
     * The column count is shared by the layout manager, the span lookup and the spacing
     * decoration, so changing it here updates all three together.
     */
    public static final int SPAN_COUNT = 2;

    @BindView(R.id.recyclerView) RecyclerView mRvAds;
    @BindView(R.id.refreshAdItems) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.progress) View progress;

    /**
     * The preload size provider and request builder are set in onCreateView, and createViewModel
     * later passes them to every card.
     */
    private ViewPreloadSizeProvider<String> preloadSizeProvider;
    private RequestManager mGlideRequests;
    private RequestBuilder<Drawable> mRequestBuilder;

    static CardListingFragment newInstance() {
        CardListingFragment fragment = new CardListingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        preloadSizeProvider = new ViewPreloadSizeProvider<>();
        mGlideRequests = Glide.with(this);
        RequestOptions requestOptions = RequestOptions.centerCropTransform();

        // The same drawable is shown while an image loads, when loading fails, and when the image
        // model is null.
        mRequestBuilder = mGlideRequests
                .asDrawable()
                .placeholder(tj.somon.somontj.R.drawable.photo_placeholder)
                .error(tj.somon.somontj.R.drawable.photo_placeholder)
                .fallback(tj.somon.somontj.R.drawable.photo_placeholder)
                .apply(requestOptions);

        mFastItemAdapter.setRequestBuilder(mRequestBuilder);

        // Hardware.getPreloadSize chooses how many items ahead of the visible range get their
        // images requested while scrolling.
        int maxPreload = Hardware.getPreloadSize(requireActivity());

        // The adapter supplies what to preload for upcoming positions, and the size provider
        // supplies the target size taken from card views.
        RecyclerViewPreloader<String> preloader =
                new RecyclerViewPreloader<>(mGlideRequests, mFastItemAdapter, preloadSizeProvider, maxPreload);
        getRecyclerView().addOnScrollListener(preloader);
        return root;
    }

    @Override
    public void hideCategories(SavedSearchModel savedSearchModel, AdFilter currentFilter) {
        super.hideCategories(savedSearchModel, currentFilter);
        // After the header changes, the decoration is rebuilt so its header offset matches the
        // current header item count.
        addDecorations(getRecyclerView());
    }

    @Override
    public void showCollapsedCategories(List<CategoryCounterViewModel> viewModels, boolean keepExpandState,
                                           boolean showMySubCategory, SavedSearchModel savedSearchModel,
                                           AdFilter currentFilter) {
        super.showCollapsedCategories(viewModels, keepExpandState, showMySubCategory, savedSearchModel, currentFilter);
        addDecorations(getRecyclerView());
    }

    @Override
    public void showExpandedCategories(List<CategoryCounterViewModel> viewModels, boolean keepExpandState,
                                           boolean showMySubCategoty, SavedSearchModel savedSearchModel,
                                           AdFilter currentFilter) {
        super.showExpandedCategories(viewModels, keepExpandState, showMySubCategoty, savedSearchModel, currentFilter);
        addDecorations(getRecyclerView());
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRvAds;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected ClickEventHook<CardLiteAdViewModel> createFavoriteClickEvent() {
        // The favorite click hook binds only to card holders and returns the favorite checkbox;
        // for any other holder it returns null, so no view gets the hook.
        mFavoriteClickEvent = new AdListingFavoriteClickEvent<CardLiteAdViewModel>(mListingUICallback) {
            @Nullable
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof CardLiteAdViewModel.LiteAdViewHolder) {
                    return ((CardLiteAdViewModel.LiteAdViewHolder) viewHolder).cbFavorite;
                }
                return null;
            }
        };
        return mFavoriteClickEvent;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 columns, two ads share one row at span 1 each, while progress, native-ad
                // and error items take span 2 and fill a whole row. Any other item falls back to
                // span 1.
                IItem item = mFastItemAdapter.getItem(position);
                int spanSize = 1;
                if (item instanceof AdViewModel) {
                    spanSize = 1;
                } else if (item instanceof ProgressItem) {
                    spanSize = SPAN_COUNT;
                } else if (item instanceof CardNativeAdViewModel) {
                    spanSize = SPAN_COUNT;
                } else if (item instanceof ErrorViewModel) {
                    spanSize = SPAN_COUNT;
                }
                return spanSize;
            }
        };
        // Caching span indexes spares the layout from recomputing them from position 0. This works
        // because the span size depends only on the item type at each position.
        spanSizeLookup.setSpanIndexCacheEnabled(true);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        return gridLayoutManager;
    }

    @Override
    protected void addDecorations(RecyclerView recyclerView) {
        super.addDecorations(recyclerView);
        int marginSizePixel = getResources().getDimensionPixelSize(tj.somon.somontj.R.dimen.grid_layout_margin);
        // The last argument is 1 when the header adapter holds at least one item and 0 when it is
        // empty.
        mDecoration = new GridSpacingItemDecoration(SPAN_COUNT, marginSizePixel, true, aHeaderAdapter.getAdapterItemCount() > 0 ? 1 : 0);
        recyclerView.addItemDecoration(mDecoration);
    }

    @Override
    IItem createNativeViewModel(final NativeGenericAd ad, final LiteAd liteAd) {
        // Native ads are wrapped in the card model that the span lookup expands to a full row.
        return new CardNativeAdViewModel(ad, liteAd);
    }

    @Override
    IItem createNativeViewModel(final LiteAd ad) {
        return new CardNativeAdViewModel(ad);
    }

    @Override
    AdViewModel createViewModel(Category category, LiteAd liteAd) {
        // Each card gets the shared request builder and size provider, so its images load with the
        // same options and report the sizes the preloader needs.
        CardLiteAdViewModel viewModel = new CardLiteAdViewModel(category);
        viewModel.withRequestBuilder(mRequestBuilder);
        viewModel.withSizeProvider(preloadSizeProvider);
        return viewModel;
    }

    @Override
    public void showProgress(boolean show) {
        // The fragment's own progress view is VISIBLE when show is true and GONE otherwise, and it
        // changes before the superclass handles its own progress state.
        this.progress.setVisibility(show ? View.VISIBLE : View.GONE);
        super.showProgress(show);
    }

    @Override
    protected boolean isCard() {
        // Returns true so the superclass treats this listing as the card variant.
        return true;
    }
}
