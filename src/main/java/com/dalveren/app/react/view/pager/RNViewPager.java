package com.dalveren.app.react.view.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager whose pages are its React children (RNViewPagerItem views); each page change is sent
 * to JS as "onPageSelected" with the new position.
 */
public class RNViewPager extends ViewPager {

    private final List<View> pages = new ArrayList<>();

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = pages.indexOf(object);
            return index < 0 ? POSITION_NONE : index;
        }
    };

    public RNViewPager(ReactContext context) {
        super(context);
        setAdapter(adapter);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WritableMap event = Arguments.createMap();
                event.putInt("position", position);
                context.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "onPageSelected", event);
            }
        });
    }

    public void addPage(View page, int index) {
        pages.add(index, page);
        adapter.notifyDataSetChanged();
    }

    public void removePageAt(int index) {
        pages.remove(index);
        adapter.notifyDataSetChanged();
    }

    public int getPageCount() {
        return pages.size();
    }

    public View getPageAt(int index) {
        return pages.get(index);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // React lays children out itself; measure again so pages added later show at once.
        post(() -> {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        });
    }
}
