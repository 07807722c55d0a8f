// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
// The adapter lists the loaded feed ads: none.
package com.yandex.mobile.ads.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FeedAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FeedAdAdapter(FeedAd feedAd) {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        return 0;
    }
}
