package tj.somon.somontj.model.interactor.ads;

import androidx.annotation.NonNull;

/**
 * Paging of a listing request: the page size, how many items are already loaded, and either a
 * page number or the server's continuation path for the next page ("" for the first page).
 */
public class PageInfo {

    private final int pageSize;
    private Integer loadedItemsCount;
    private Integer page;
    @NonNull
    private String nextPage = "";

    public PageInfo(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() { return pageSize; }

    public Integer getLoadedItemsCount() { return loadedItemsCount; }
    public void setLoadedItemsCount(Integer loadedItemsCount) { this.loadedItemsCount = loadedItemsCount; }

    public Integer getPage() { return page; }
    public void setPage(Integer page) { this.page = page; }

    @NonNull
    public String getNextPage() { return nextPage; }
    public void setNextPage(@NonNull String nextPage) { this.nextPage = nextPage; }
}
