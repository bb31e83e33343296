/*
 * Binds a game-info row made of a horizontally paged strip of screenshots and a foldable
 * description with a toggle arrow. On every bind, bindData turns the game's image URLs into
 * ImageBean items and rebuilds the strip's layout manager, snap helper and adapter. It wires taps
 * to an XPopup image viewer that loads pictures through the inner GlideImageLoader. The
 * description's fold callbacks set the arrow's icon and visibility, and tapping the arrow calls
 * toggle on the text view.
 */
package com.melnenia.box.ui.game.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.melnenia.box.R;
import com.melnenia.box.bean.ImageBean;
import com.melnenia.box.bean.game.GameInfoBean;
import com.melnenia.box.ui.adapter.ImageAdapter;
import com.melnenia.box.ui.base.BaseRecyclerAdapter;
import com.melnenia.box.ui.base.BaseViewHolder2;
import com.melnenia.box.ui.view.ExpandTextView;
import com.melnenia.box.ui.view.PageSnapHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GameInfoHolder extends BaseViewHolder2<GameInfoBean> {

    private RecyclerView recyclerView;
    private ImageView foldIcon;
    private ExpandTextView contentText;

    public GameInfoHolder(Context context, ViewGroup group, BaseRecyclerAdapter adapter) {
        super(context, group, adapter, R.layout.item_game_info);
    }

    @Override
    public void initItemView(View view) {
        recyclerView = view.findViewById(R.id.recycler_image);
        foldIcon = view.findViewById(R.id.fold_icon);
        contentText = view.findViewById(R.id.content_text);
    }

    @Override
    protected void bindData(GameInfoBean data, int position) {
        // A raw List, because the same list is handed to the image viewer as its data. A null or
        // empty game_imgs leaves it empty, and the strip then shows nothing.
        List imageBeans = new ArrayList<>();
        List<String> img=data.getResources().getGame_imgs();
        if (img != null && !img.isEmpty()) {
            for (int i = 0; i < img.size(); i++) {
                ImageBean bean = new ImageBean();
                bean.setImageUrl(img.get(i));
                imageBeans.add(bean);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set. A recycled
        // holder binds again with a new PageSnapHelper, so the old listener is cleared first.
        recyclerView.setOnFlingListener(null);
        SnapHelper snapHelper = new PageSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // A new adapter is made on each bind and captured by the click listener below, so taps
        // resolve against the current row's images.
        ImageAdapter imageAdapter = new ImageAdapter(imageBeans);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's gifticon view serves as the viewer's opening source view and
                // as the fallback in onSrcViewUpdate.
                final ImageView viewByPosition = (ImageView) imageAdapter.getViewByPosition(recyclerView, position, R.id.gifticon);
                new XPopup.Builder(context)
                        .asImageViewer(viewByPosition, position, imageBeans, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // Tells the viewer which view to return to when it closes at this
                                // position; the tapped one when this one is not on screen.
                                ImageView current = (ImageView) imageAdapter.getViewByPosition(recyclerView, position, R.id.gifticon);
                                popupView.updateSrcView(current != null ? current : viewByPosition);
                            }
                        }, new GlideImageLoader())
                        .show();
            }
        });
        contentText.setFoldedText(data.getGame_content());
        contentText.setOnFoldingListener(new ExpandTextView.OnFoldingListener() {
            @Override
            public void onFold() {
                foldIcon.setVisibility(View.VISIBLE);
                foldIcon.setImageResource(R.drawable.ic_arrow_up);
            }

            @Override
            public void onUnfold() {
                foldIcon.setVisibility(View.VISIBLE);
                foldIcon.setImageResource(R.drawable.ic_arrow_down);
            }

            @Override
            public void onNoFolding() {
                foldIcon.setVisibility(View.GONE);
            }
        });
        // The arrow is the only tap target for folding; the text view itself gets no click
        // listener here.
        foldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentText.toggle();
            }
        });
    }

    class GlideImageLoader implements XPopupImageLoader {

        @Override
        public void loadImage(int position, Object uri, ImageView imageView) {
            // The viewer passes back items from imageBeans, so uri is an ImageBean here, not a
            // string. override(Integer.MIN_VALUE) equals Glide's Target.SIZE_ORIGINAL, which loads
            // the image at its full size rather than the view's size.
            ImageBean bean = (ImageBean) uri;
            Glide.with(imageView).load(bean.getImageUrl()).apply(new RequestOptions().override(Integer.MIN_VALUE)).into(imageView);
        }

        @Override
        public File getImageFile(Context context, Object uri) {
            return null;
        }
    }
}
