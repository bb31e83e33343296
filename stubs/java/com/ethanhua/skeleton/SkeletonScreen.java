// Stand-in for ethanhua's Skeleton 1.1.x SkeletonScreen (com.ethanhua.skeleton), which no registry
// serves: a placeholder screen shown until the real content is ready; hide() brings the content back.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void hide();
}
