// Stand-in for ethanhua's Skeleton 1.1.x SkeletonAdapter (com.ethanhua.skeleton), which no registry
// serves: the placeholder adapter of a RecyclerViewSkeletonScreen, `count` rows of one layout, each
// with a shimmer band drawn over it when shimmer is on.
package com.ethanhua.skeleton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int mLayoutReference;
    private final int mItemCount;
    private final boolean mShimmer;
    private final int mColor;
    private final int mShimmerAngle;

    SkeletonAdapter(int layoutReference, int itemCount, boolean shimmer, int color, int shimmerAngle) {
        mLayoutReference = layoutReference;
        mItemCount = itemCount;
        mShimmer = shimmer;
        mColor = color;
        mShimmerAngle = shimmerAngle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row;
        if (mShimmer) {
            View content = inflater.inflate(mLayoutReference, parent, false);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            ShimmerRow shimmerRow = new ShimmerRow(parent.getContext(), mColor, mShimmerAngle);
            shimmerRow.setLayoutParams(lp);
            shimmerRow.addView(content, new FrameLayout.LayoutParams(
                    lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
            row = shimmerRow;
        } else {
            row = inflater.inflate(mLayoutReference, parent, false);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * Nothing is bound and no animator runs, so the band that ShimmerRow draws stays still. The
     * library's adapter starts its ShimmerLayout animation here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    /** A row with a translucent band of the shimmer colour drawn across it at the given angle. */
    private static class ShimmerRow extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;
        private final int angle;

        ShimmerRow(Context context, int color, int angle) {
            super(context);
            this.color = color;
            this.angle = Math.max(0, Math.min(30, angle));
            setWillNotDraw(false);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The band runs across the row tilted `angle` degrees from upright, around its middle.
            double radians = Math.toRadians(angle);
            float half = w * 0.2f;
            float dx = (float) (half * Math.cos(radians));
            float dy = (float) (half * Math.sin(radians));
            int clear = color & 0x00FFFFFF;
            int band = (color & 0x00FFFFFF) | 0x99000000;
            paint.setShader(new LinearGradient(w / 2f - dx, h / 2f - dy, w / 2f + dx, h / 2f + dy,
                    new int[]{clear, band, clear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
