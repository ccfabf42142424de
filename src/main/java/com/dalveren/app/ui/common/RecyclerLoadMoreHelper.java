/*
 * Watches a RecyclerView's scrolling to show a load-more footer and ask a listener for the next
 * page once the last item is fully on screen. The constructor creates the footer, hands a footer
 * factory to the item listener and registers itself as a scroll listener. loadMoreView and
 * loadMoreProgress always point at the most recently created footer. lastPosition remembers which
 * last item has already triggered a request, and scrollToTop resets it.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.sdk.networking.MainThreadHandler;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.base.RecyclerBaseAdapter;
import com.dalveren.app.ui.base.RecyclerItemListener;
import com.squareup.picasso.Picasso;

/**
 * Adds load more support to a RecyclerView.
 */
public class RecyclerLoadMoreHelper extends RecyclerView.OnScrollListener {

  public final RecyclerView recyclerView;
  public OnLoadMoreListener loadMoreListener;
  /**
   * Position of the last item that already triggered onLoadMore. It is 0 until the first request
   * and again after scrollToTop.
   */
  public int lastPosition;

  public View loadMoreView;
  public View loadMoreProgress;

  public RecyclerView.OnScrollListener externalScrollListener;


  public RecyclerLoadMoreHelper(RecyclerView recyclerView, RecyclerItemListener itemListener) {
    this.recyclerView = recyclerView;
    createLoadMoreView();
    itemListener.onAdapterItemAction(new RecyclerBaseAdapter.ViewProvider() {
      @Override
      public View get() {
        return createLoadMoreView();
      }
    });
    recyclerView.addOnScrollListener(this);
    hideLoadMore();
  }


  /**
   * INVISIBLE keeps the spinner's space in the footer, unlike hideLoadMore, which removes both
   * views from the layout.
   */
  public void hideLoadMoreProgress() {
    loadMoreProgress.setVisibility(View.INVISIBLE);
  }

  public void hideLoadMore() {
    loadMoreProgress.setVisibility(View.GONE);
    loadMoreView.setVisibility(View.GONE);
  }

  public View createLoadMoreView() {
    // With attachToRoot false, the RecyclerView is used only to build the footer's layout params,
    // and the adapter places the view.
    loadMoreView = LayoutInflater.from(recyclerView.getContext())
        .inflate(LayoutIds.load_more_view, recyclerView, false);
    loadMoreProgress = loadMoreView.findViewById(ViewIds.load_more_progress);

    loadMoreView.setVisibility(View.GONE);
    loadMoreProgress.setVisibility(View.GONE);
    return loadMoreView;
  }

  public void scrollToTop() {
    lastPosition = 0;
    recyclerView.getLayoutManager().scrollToPosition(0);
  }

  public void setLoadMoreBackground(int bg) {
    if (loadMoreView != null) {
      loadMoreView.setBackgroundColor(bg);
    }
  }

  public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Context context = this.recyclerView.getContext();

    // Image loading for this context is held back while the list settles
    Picasso picasso = Picasso.with(context);
    // Requests tagged with the context pause only while the list settles after a fling. Both idle
    // and dragging resume them.
    if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
      picasso.pauseTag(context);
    } else {
      picasso.resumeTag(context);
    }

    if (externalScrollListener != null) {
      externalScrollListener.onScrollStateChanged(recyclerView, newState);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      final LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
      int firstPos = llm.findFirstCompletelyVisibleItemPosition();
      final int lastPos = llm.findLastCompletelyVisibleItemPosition();
      final int itemCount = llm.getItemCount();
      // Last item fully visible: show the footer and request more items once per position
      if ((itemCount - lastPos == 1) && (firstPos != 0) && (lastPosition != lastPos)) {
        lastPosition = lastPos;
        loadMoreView.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.VISIBLE);
        MainThreadHandler.getInstance().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (loadMoreListener != null) {
              // itemCount is the count captured when the scroll happened, not after the 200 ms
              // delay. If the listener is set to null during that time, no call is made.
              loadMoreListener.onLoadMore(itemCount);
            }
          }
        }, 200);
      }

    }
    if (externalScrollListener != null) {
      externalScrollListener.onScrolled(recyclerView, dx, dy);
    }
  }

  public interface OnLoadMoreListener {

    public void onLoadMore(int currentItems);
  }
}
