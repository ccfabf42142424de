package com.dalveren.addon.coinanimation.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The coin animation view
 */
public class CoinAnimationView extends FrameLayout implements View.OnClickListener {

    /**
     * One delay in ms per coin; its length must match the six coin views and the six rows of
     * coinOffsets, since launchCoins indexes all three with the same i.
     */
    public static final int[] COIN_DELAYS = new int[]{0, 100, 200, 300, 300, 400};
    public List<ImageView> coinViews = new ArrayList();
    public AnimationFinishListener onFinishListener;
    public final ImageView collectIcon;
    public final Button collectButton;
    public final Animation enterAnimation;
    public final Animation exitAnimation;
    public final Animation counterInAnimation;
    public final Animation counterOutAnimation;

    public final View bannerView;
    public final View counterView;
    public final TextView amountText;
    public final TextView runningAmountText;
    public final ImageView counterIcon;
    public CoinFormatter formatter;
    public long startValue;
    public long endValue;
    public final int counterPaddingX;
    public final int counterPaddingY;
    public final int coinSpacing;
    public final int iconOffsetX;
    public final int collectIconRadius;
    public final int iconOffsetY;
    public final int coinSize;
    public final int trailOffset;

    /**
     * Per-coin start offsets in pixels from the collect icon, so the six coins leave from slightly
     * different points.
     */
    public final int[][] coinOffsets;

    public CoinAnimationView(Context context) {
        super(context);
        // The view lookups below need this layout inflated first.
        inflate(context, LayoutRes2.LAYOUT_COIN_VIEW, this);

        collectButton = (Button) findViewById(IdRes2.ID_COLLECT_BUTTON);
        collectIcon = (ImageView) findViewById(IdRes2.ID_COLLECT_ICON);
        amountText = (TextView) findViewById(IdRes2.ID_AMOUNT_TEXT);
        counterIcon = (ImageView) findViewById(IdRes2.ID_COUNTER_ICON);
        counterView = findViewById(IdRes2.ID_COUNTER);
        bannerView = findViewById(IdRes2.ID_BANNER);
        runningAmountText = (TextView) findViewById(IdRes2.ID_RUNNING_AMOUNT_TEXT);
        enterAnimation = AnimationUtils.loadAnimation(context, AnimRes2.ANIM_ENTER);
        exitAnimation = AnimationUtils.loadAnimation(context, AnimRes2.ANIM_EXIT);
        counterInAnimation = AnimationUtils.loadAnimation(context, AnimRes2.ANIM_COUNTER_IN);
        counterOutAnimation = AnimationUtils.loadAnimation(context, AnimRes2.ANIM_COUNTER_OUT);
        counterPaddingX = getResources().getDimensionPixelSize(DimenRes2.DIMEN_COUNTER_PADDING_X);
        counterPaddingY = getResources().getDimensionPixelSize(DimenRes2.DIMEN_COUNTER_PADDING_Y);
        coinSpacing = getResources().getDimensionPixelOffset(DimenRes2.DIMEN_COIN_SPACING);
        iconOffsetX = getResources().getDimensionPixelSize(DimenRes2.DIMEN_ICON_OFFSET_X);
        collectIconRadius = getResources().getDimensionPixelSize(DimenRes2.DIMEN_COLLECT_ICON_RADIUS);
        iconOffsetY = getResources().getDimensionPixelSize(DimenRes2.DIMEN_ICON_OFFSET_Y);
        coinSize = getResources().getDimensionPixelSize(DimenRes2.DIMEN_COIN_SIZE);
        trailOffset = getResources().getDimensionPixelSize(DimenRes2.DIMEN_TRAIL_OFFSET);

        // Built after the dimensions above are read, because its rows use them.
        coinOffsets = new int[][]{
                {0, 0},
                {-coinSpacing, 0},
                {coinSize, 0},
                {0, trailOffset},
                {iconOffsetY, iconOffsetY},
                {0, coinSize}
        };

        // Called last because it starts the enter animation, which needs the views found above.
        initView(context);
    }

    /**
     * The offsets the counter runs through from startValue to endValue
     * If the difference between them is 36 or more, we just use a 36 number sample
     * Otherwise, we count from start to end as it is
     */
    private List<Integer> getSamples() {
        // E.g. start 100 and end 110 give diff 10 and offsets 0 to 9, so the counter shows 100 to
        // 109 and then 110. A diff of 36 or more always yields 36 steps.
        final long diff = endValue - startValue;
        if (diff < 36) {
            final List<Integer> range = new ArrayList<>();
            for (int i = 0; i < diff; ++i) {
                range.add(i);
            }
            return range;
        }

        // Clamped so a difference beyond int range still gives a valid bound.
        return pickRandomOffsets((int) Math.min(diff, Integer.MAX_VALUE), 36, new Random());
    }

    /**
     * Picks a given number of distinct offsets in [0, bound) and returns them ascending ordered
     */
    private static List<Integer> pickRandomOffsets(int bound, int sampleCount, Random random) {
        // Floyd's sampling: each round adds exactly one new value, so the set ends with
        // sampleCount distinct values. Needs bound >= sampleCount, which getSamples guarantees.
        final Set<Integer> picked = new HashSet<>();
        for (int j = bound - sampleCount; j < bound; ++j) {
            int t = random.nextInt(j + 1);
            if (!picked.add(t)) {
                // If t was already picked, j is new because earlier rounds drew only values below
                // j.
                picked.add(j);
            }
        }
        final List<Integer> samples = new ArrayList<>(picked);
        Collections.sort(samples);
        return samples;
    }

    /**
     * Picks random samples of a given size from a source list and returns it ascending ordered
     *
     * @param src         Source list
     * @param sampleCount Number of samples needed
     *
     * @return The sample list, Or {@code null}, when sample count is larger than total number of src items.
     */
    public static List<Integer> pickRandomSamples(List<Integer> src, int sampleCount) {
        return pickSamples(src, sampleCount, new Random());
    }

    /**
     * Picks samples of a given size from a source list and returns an ascending ordered list of it
     *
     * @param src         Source list
     * @param sampleCount Number of samples needed
     * @param random      Random generator
     *
     * @return The sample list, Or {@code null}, when sample count is larger than total number of src items.
     */
    public static List<Integer> pickSamples(List<Integer> src, int sampleCount, Random random) {
        // Partial Fisher-Yates shuffle that reorders src in place, so the caller's list comes back
        // changed.
        int sz = src.size();

        /* RETURN when sample count is larger than total number of src items */
        if (sz < sampleCount) {
            return null;
        }

        /*
         * Pick a random item and swap it with the last item and so on
         */
        int n = sz - 1;
        // Runs sampleCount times, from index sz-1 down to sz-sampleCount; a count of 0 yields an
        // empty list.
        while (n >= sz - sampleCount) {
            // Pick a random element among the "n+1" elements (indexing from 0)
            Collections.swap(src, n, random.nextInt(n + 1));
            --n;
        }
        // Copied so sorting leaves src as shuffled.
        List<Integer> samples = new ArrayList<>(src.subList(sz - sampleCount, sz));

        Collections.sort(samples);
        return samples;
    }

    /**
     * Launches animated coins into the counter view and then
     * finishes the whole thing with a delay
     */
    public void launchCoins() {

        // Get the location of the collect icon in the window
        Rect drawRect = new Rect();
        int[] collectIconLoc = new int[2];
        collectIcon.getDrawingRect(drawRect);
        collectIcon.getLocationInWindow(collectIconLoc);

        int collectIconX = collectIconLoc[0] + drawRect.centerX() - collectIconRadius;
        int collectIconY = collectIconLoc[1] - collectIconRadius;

        // Get the location of the counter icon in the window
        int[] counterIconLoc = new int[2];
        counterIcon.getDrawingRect(drawRect);
        counterIcon.getLocationInWindow(counterIconLoc);

        int counterIconX = counterIconLoc[0] + drawRect.centerX() - iconOffsetX - counterPaddingX;
        int counterIconY = counterIconLoc[1] - iconOffsetY - counterPaddingY;

        for (int i = 0; i < coinViews.size(); i++) {

            ImageView coinView = coinViews.get(i);
            coinView.setTag(i);

            // A view that already has a parent cannot be added again, so this must run once per
            // view; DefaultCoinAnimator's collected flag ensures that.
            addView(coinView, new FrameLayout.LayoutParams(coinSize, coinSize));

            /**
             * The set of animations that will be used
             * to move the coin from the collect icon
             * to the counter icon
             */
            AnimationSet coinAnimationSet = new AnimationSet(true);

            /**
             * Translation animation
             */
            TranslateAnimation translateAni = new TranslateAnimation(Animation.ABSOLUTE, collectIconX + coinOffsets[i][0], Animation.ABSOLUTE, counterIconX,
                    Animation.ABSOLUTE, collectIconY + coinOffsets[i][1], Animation.ABSOLUTE, counterIconY);
            translateAni.setDuration(1000L);

            /**
             * Transparency animation
             */
            AlphaAnimation alphaAni = new AlphaAnimation(1f, 0.2f);
            alphaAni.setDuration(1000L);

            /**
             * Add all the animations to the set and run them together
             */
            coinAnimationSet.addAnimation(translateAni);
            coinAnimationSet.addAnimation(alphaAni);

            /**
             * The delay between each coin flight
             */
            postDelayed(new CoinFlyTask(this, coinAnimationSet, coinView), COIN_DELAYS[i]);
        }

        /**
         * After some time, fade out the counter view
         */
        postDelayed(new Runnable() {

            @Override
            public void run() {
                fadeOutCounter();
            }
        }, 100);

        /**
         * After some delay, start counting the coins
         */
        postDelayed(new Runnable() {

            @Override
            public void run() {
                beginFlight();
            }
        }, 900);
    }

    /**
     * Clear the background and fade out the counter view
     */
    public void fadeOutCounter() {

        // Color 0 is fully transparent, which removes the dimmed backdrop.
        setBackgroundColor(0);

        counterView.startAnimation(counterOutAnimation);
        counterOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 4 is View.INVISIBLE: hidden but still taking layout space.
                counterView.setVisibility(4);
            }
        });
    }

    /**
     * Counting the coins from
     * start to end value
     */
    public final void beginFlight() {
        // The samples depend on startValue and endValue, so bind must have run first.
        final List<Integer> samples = getSamples();

        flyCoin(samples, 0);
    }

    public final void initView(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, ColorRes2.COLOR_BACKGROUND));
        // Clickable with a no-op listener, so taps on the overlay are consumed instead of reaching
        // views beneath.
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this);

        // Six coins to match COIN_DELAYS and coinOffsets.
        for (int i = 0; i < 6; ++i) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(DrawableRes2.DRAWABLE_COIN);
            imageView.setVisibility(INVISIBLE);
            coinViews.add(imageView);
        }

        playEnterAnimation();
    }

    /**
     * Plays the exit animation when the whole animation
     * is finished. When the finish listener is not null,
     * the finish listener is called at the end of the animation
     */
    public void playExitAnimation() {

        // The banner hides as the exit starts; onFinished fires when it ends, which leads
        // DefaultCoinAnimator to remove this view.
        bannerView.startAnimation(exitAnimation);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                bannerView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onFinishListener != null) {
                    onFinishListener.onFinished();
                }
            }
        });

    }

    /**
     * Play the enter animation of the banner
     * together with the counter
     */
    public void playEnterAnimation() {
        // Posted so the animations start only after the banner is attached and laid out.
        bannerView.post(new Runnable() {
            @Override
            public void run() {
                showCounter();
                bannerView.startAnimation(enterAnimation);
                enterAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        bannerView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * Bind information to the coin animation from
     * which coin and to which coin we will count
     */
    public void bind(long from, long to, CoinFormatter formatter) {
        // Must run before launchCoins so the counter reads the right range and formatter.
        this.startValue = from;
        this.endValue = to;
        this.formatter = formatter;

        /**
         * We will format the coin amount to add
         * and show it as the major title
         */
        long coinsToAdd = endValue - startValue;
        String addCoinText = formatter.format(coinsToAdd);
        String titleText = getContext().getString(StringRes2.STRING_COIN_AMOUNT, addCoinText);
        amountText.setText(titleText);

        String startCoinText = formatter.format(from);
        runningAmountText.setText(startCoinText);
    }

    /**
     * Shows the counter that displays the coins
     */
    public void showCounter() {
        counterView.startAnimation(counterInAnimation);
        counterInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                counterView.setVisibility(VISIBLE);
            }
            @Override public void onAnimationEnd(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
        });
    }

    /**
     * Show a single counter step and schedule the next one
     */
    public final void flyCoin(final List<Integer> samples, final int index) {

        // Samples are ascending offsets below the difference, so value never reaches endValue;
        // that is shown only after the last step.
        long value = index < samples.size() ? startValue + samples.get(index) : startValue;

        /**
         * Set the running amount text according to the value
         * of the running coin
         */
        String coinText = formatter.format(value);
        runningAmountText.setText(coinText);

        int nextIndex = index + 1;
        if (nextIndex < samples.size()) {
            // 40 ms per step; 36 samples take about 1.4 s.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    flyCoin(samples, nextIndex);
                }
            }, 40);
        } else {
            // Set the end value as the running amount
            runningAmountText.setText(formatter.format(endValue));
            // The exit begins 300 ms after the final value is shown.
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    playExitAnimation();
                }
            }, 300);
        }
    }

    public void setOnAnimationFinishListener(AnimationFinishListener listener) {
        this.onFinishListener = listener;
    }

    /**
     * Pass this listener to listen to the
     * collect button click. This needs to be set
     * to provide functionality to the collect button
     */
    public void setOnCollectListener(OnClickListener listener) {
        collectButton.setOnClickListener(listener);
    }

    /**
     * Listener on the finishing or completion of
     * the coin animation
     */
    public interface AnimationFinishListener {
        void onFinished();
    }

    @Override
    public void onClick(View view) {

    }
}
