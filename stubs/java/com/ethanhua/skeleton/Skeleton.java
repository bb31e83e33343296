// Stand-in for ethanhua's Skeleton 1.1.x (com.ethanhua.skeleton), which no registry serves: the
// entry point that starts a skeleton screen over a RecyclerView.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
