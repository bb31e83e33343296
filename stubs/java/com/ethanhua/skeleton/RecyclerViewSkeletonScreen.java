// Stand-in for ethanhua's Skeleton 1.1.x RecyclerViewSkeletonScreen (com.ethanhua.skeleton), which
// no registry serves: show() puts a placeholder adapter on the RecyclerView that shows `count` rows
// of the `load` layout (with a still shimmer band in `color` at `angle` degrees when shimmer is on;
// the band is not animated here, `duration` is kept only); hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final SkeletonAdapter mSkeletonAdapter;
    private final boolean mRecyclerViewFrozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        mSkeletonAdapter = new SkeletonAdapter(builder.mItemResID, builder.mItemCount,
                builder.mShimmer, builder.mShimmerColor, builder.mShimmerAngle);
        mRecyclerViewFrozen = builder.mFrozen;
    }

    /**
     * Package-private here, so callers can only show through Builder.show(); in the library
     * SkeletonScreen declares show() and it is public.
     */
    void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
        if (!mRecyclerView.isComputingLayout() && mRecyclerViewFrozen) {
            mRecyclerView.suppressLayout(true);
        }
    }

    @Override
    public void hide() {
        if (mRecyclerView.getAdapter() != mSkeletonAdapter) {
            return;
        }
        mRecyclerView.suppressLayout(false);
        mRecyclerView.setAdapter(mActualAdapter);
    }

    public static class Builder {

        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        private boolean mShimmer = true;
        private int mItemCount = 10;
        private int mItemResID;
        private int mShimmerColor = Color.parseColor("#E0E0E0");
        private int mShimmerDuration = 1000;
        private int mShimmerAngle = 20;
        private boolean mFrozen = true;

        public Builder(RecyclerView recyclerView) {
            this.mRecyclerView = recyclerView;
        }

        /** The real adapter, put back by hide(). */
        public Builder adapter(RecyclerView.Adapter adapter) {
            this.mActualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.mShimmer = shimmer;
            return this;
        }

        /** The shimmer band's tilt, 0 to 30 degrees. */
        public Builder angle(int shimmerAngle) {
            this.mShimmerAngle = shimmerAngle;
            return this;
        }

        public Builder color(@ColorRes int shimmerColor) {
            this.mShimmerColor = ContextCompat.getColor(mRecyclerView.getContext(), shimmerColor);
            return this;
        }

        /** Whether the RecyclerView's layout is held still while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            this.mFrozen = frozen;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            this.mShimmerDuration = shimmerDuration;
            return this;
        }

        /** How many placeholder rows to show. */
        public Builder count(int itemCount) {
            this.mItemCount = itemCount;
            return this;
        }

        /** The placeholder row layout. */
        public Builder load(@LayoutRes int skeletonLayoutResID) {
            this.mItemResID = skeletonLayoutResID;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
