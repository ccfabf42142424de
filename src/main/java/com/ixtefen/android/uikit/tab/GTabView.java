package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.ixtefen.android.uikit.tab.cell.ClickableTabCell;

/**
 * A row of header cells over swipeable pages, both given by a {@link BaseTabAdapter}. Tapping a
 * header selects its page; an optional {@link BaseTabIndicator} marks the selected header.
 */
public class GTabView extends LinearLayout {

  /** Told when the selected tab changes. */
  public interface TabChangeListener {
    void onTabChanged(int oldIndex, int newIndex);
  }

  private final FrameLayout headerContainer;
  private final LinearLayout headerRow;
  private final LockableViewPager viewPager;
  private BaseTabAdapter adapter;
  private BaseTabIndicator tabIndicator;
  private View indicatorView;
  private View extraView;
  private TabChangeListener tabChangeListener;
  private ClickableTabCell[] headerCells = new ClickableTabCell[0];
  private BaseTabCell[] pageCells = new BaseTabCell[0];
  private int selectedIndex;
  private boolean shown = true;

  public GTabView(Context context) {
    this(context, null);
  }

  public GTabView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    headerContainer = new FrameLayout(context);
    headerRow = new LinearLayout(context);
    headerRow.setOrientation(HORIZONTAL);
    headerContainer.addView(headerRow, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(headerContainer, new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    viewPager = new LockableViewPager(context);
    viewPager.setId(View.generateViewId());
    addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabIndicator != null && indicatorView != null) {
          tabIndicator.updateIndicator(position, indicatorView, headerContainer,
              positionOffsetPixels);
        }
      }

      @Override
      public void onPageSelected(int position) {
        changeSelection(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  public void setAdapter(BaseTabAdapter adapter) {
    this.adapter = adapter;
    setup();
  }

  public BaseTabAdapter getAdapter() {
    return adapter;
  }

  public void setTabIndicator(BaseTabIndicator indicator) {
    if (indicatorView != null) {
      headerContainer.removeView(indicatorView);
      indicatorView = null;
    }
    this.tabIndicator = indicator;
    if (indicator != null && headerRow.getChildCount() > 0) {
      addIndicator();
    }
  }

  /** Builds the header cells and pages from the adapter again. */
  public void setup() {
    if (adapter == null) {
      return;
    }
    setupTabs();
  }

  /** Builds the header cells and pages from the adapter; subclasses add their own binding. */
  public void setupTabs() {
    bindTabs();
  }

  /** Builds the header cells from the adapter; each page is made when it is first asked for. */
  public void bindTabs() {
    if (adapter == null) {
      return;
    }
    Context context = getContext();
    int count = adapter.getTabCount();
    headerRow.removeAllViews();
    if (extraView != null) {
      removeView(extraView);
      extraView = null;
    }
    headerCells = new ClickableTabCell[count];
    pageCells = new BaseTabCell[count];
    for (int i = 0; i < count; i++) {
      if (i > 0) {
        View separator = adapter.createSeparator(context);
        if (separator != null) {
          headerRow.addView(separator);
        }
      }
      ClickableTabCell header = adapter.getHeaderCell(context, i);
      headerCells[i] = header;
      if (header != null) {
        final int index = i;
        header.setTag(index);
        if (header.getParent() instanceof ViewGroup) {
          ((ViewGroup) header.getParent()).removeView(header);
        }
        header.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            headerCells[index].onClick(v);
            setSelectedIndex(index);
          }
        });
        headerRow.addView(header, adapter.createLayoutParams(context, i));
      }
    }
    extraView = adapter.getExtraView(context);
    if (extraView != null) {
      addView(extraView, 1);
    }
    headerContainer.setVisibility(headerRow.getChildCount() > 0 ? VISIBLE : GONE);
    viewPager.setAdapter(new CellPagerAdapter());
    if (selectedIndex >= count) {
      selectedIndex = 0;
    }
    viewPager.setCurrentItem(selectedIndex, false);
    if (tabIndicator != null && indicatorView == null && headerRow.getChildCount() > 0) {
      addIndicator();
    }
    updateSelectionState(-1, selectedIndex);
  }

  /** Resets the page cells and marks the selected header again, e.g. after the adapter is set. */
  public void refreshTabs() {
    for (BaseTabCell cell : pageCells) {
      if (cell != null) {
        cell.onReset();
      }
    }
    if (viewPager.getAdapter() != null) {
      viewPager.getAdapter().notifyDataSetChanged();
    }
    updateSelectionState(-1, selectedIndex);
  }

  private void addIndicator() {
    headerContainer.post(new Runnable() {
      @Override
      public void run() {
        if (tabIndicator != null && indicatorView == null && headerRow.getChildCount() > 0) {
          indicatorView = tabIndicator.createIndicator(headerContainer);
          tabIndicator.updateIndicator(selectedIndex, indicatorView, headerContainer, -1);
        }
      }
    });
  }

  public ViewPager getViewPager() {
    return viewPager;
  }

  /** With the lock on, pages change only through the headers or code, not by swiping. */
  public void setScrollLock(boolean locked) {
    viewPager.locked = locked;
  }

  public void setTabChangeListener(TabChangeListener listener) {
    this.tabChangeListener = listener;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setSelectedIndex(int index) {
    setSelectedIndex(index, true);
  }

  public void setSelectedIndex(int index, boolean smoothScroll) {
    if (index < 0 || index >= pageCells.length) {
      return;
    }
    viewPager.setCurrentItem(index, smoothScroll);
    changeSelection(index);
  }

  /** The key of tab {@code index}'s page; pages are told apart by it. */
  public Object getTabKey(int index) {
    return index;
  }

  /** Tab {@code index}'s page, made by the adapter when first asked for (when it is laid out). */
  public BaseTabCell getPageCell(int index) {
    if (index < 0 || index >= pageCells.length) {
      return null;
    }
    if (pageCells[index] == null && adapter != null) {
      pageCells[index] = adapter.getPageCell(getContext(), index);
    }
    return pageCells[index];
  }

  public ClickableTabCell getHeaderCell(int index) {
    return index >= 0 && index < headerCells.length ? headerCells[index] : null;
  }

  private void changeSelection(int index) {
    if (index == selectedIndex) {
      return;
    }
    int old = selectedIndex;
    selectedIndex = index;
    updateSelectionState(old, index);
    if (tabIndicator != null && indicatorView != null) {
      tabIndicator.updateIndicator(index, indicatorView, headerContainer, -1);
    }
    if (tabChangeListener != null) {
      tabChangeListener.onTabChanged(old, index);
    }
  }

  private void updateSelectionState(int oldIndex, int newIndex) {
    for (int i = 0; i < headerCells.length; i++) {
      if (headerCells[i] != null) {
        if (i == newIndex) {
          headerCells[i].onSelected();
        } else {
          headerCells[i].onDeselected();
        }
      }
    }
    if (oldIndex >= 0 && oldIndex < pageCells.length && pageCells[oldIndex] != null) {
      pageCells[oldIndex].onDeselect();
    }
    if (shown && newIndex >= 0 && newIndex < pageCells.length && pageCells[newIndex] != null) {
      pageCells[newIndex].onSelect();
    }
  }

  /** The tab view came on screen: its selected page is shown again. */
  public void onShowView() {
    shown = true;
    BaseTabCell cell = getPageCell(selectedIndex);
    if (cell != null) {
      cell.onSelect();
    }
  }

  /** The tab view left the screen: its selected page is hidden. */
  public void onHideView() {
    shown = false;
    BaseTabCell cell = getPageCell(selectedIndex);
    if (cell != null) {
      cell.onDeselect();
    }
  }

  public void onDestroy() {
    for (BaseTabCell cell : pageCells) {
      if (cell != null) {
        cell.onReset();
      }
    }
    tabChangeListener = null;
  }

  private final class CellPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return pageCells.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      BaseTabCell cell = getPageCell(position);
      View page = cell != null ? cell : new View(container.getContext());
      if (page.getParent() instanceof ViewGroup) {
        ((ViewGroup) page.getParent()).removeView(page);
      }
      page.setTag(getTabKey(position));
      container.addView(page);
      return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }
  }

  private static final class LockableViewPager extends ViewPager {

    boolean locked;

    LockableViewPager(Context context) {
      super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
      return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      return !locked && super.onTouchEvent(ev);
    }
  }
}
