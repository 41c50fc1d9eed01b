/*
 * Square image tile with a small delete button in its top-right corner. initViews builds both
 * children at construction. setImage then shows either the default icon, for position -1, or the
 * file at the given path with rounded corners and a visible delete button. Clicks on either child
 * go to onClick, which reports the stored position to the listener set through setListener.
 */
package app.forum.createtopic.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.chat.IdResCommon;
import app.util.ImageUtils;

public class ImageItemView extends FrameLayout implements View.OnClickListener {

    public SimpleDraweeView image;
    public View deleteButton;
    public ImageItemListener listener;
    /**
     * The position reported to the listener; -1 marks the tile that shows the default icon instead
     * of a picked image.
     */
    public int position;

    public ImageItemView(Context context) {
        this(context, null);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        image = new SimpleDraweeView(context);
        image.getHierarchy().setPlaceholderImage(IdResCommon.icon_defalut);

        // Tile side, taken from AdaptScreenUtils.pt2Px(110). setImage loads the picture at the same value.
        final int s = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(110.0F);

        setLayoutParams(new ViewGroup.LayoutParams(s, s));
        addView(image, new LayoutParams(s, s));

        deleteButton = new View(context);
        deleteButton.setVisibility(INVISIBLE);
        deleteButton.setBackgroundResource(IdResCommon.chat_search_input_delete);

        final int ds = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(16.0F);

        LayoutParams lp = new LayoutParams(ds, ds);
        // The 16pt delete button sits 5pt in from the top and right edges of the 110pt tile.
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.rightMargin = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(5.0F);
        lp.topMargin = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(5.0F);

        addView(deleteButton, lp);

        image.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public ImageItemView setImage(String path, int position) {
        this.position = position;
        // Rounding is cleared and the delete button hidden, so this tile offers only the image
        // click.
        if (position == -1) {
            image.getHierarchy().setRoundingParams((com.facebook.drawee.generic.RoundingParams) null);
            image.setImageURI(ImageUtils.resToUri(IdResCommon.icon_defalut));
            deleteButton.setVisibility(INVISIBLE);
        } else {
            final int d = com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(110.0F);
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = image.getHierarchy();

            com.facebook.drawee.generic.RoundingParams params = new com.facebook.drawee.generic.RoundingParams();
            params.setCornersRadius((float) com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(2.0F));

            hierarchy.setRoundingParams(params);
            ImageUtils.loadImage(image, ImageUtils.fileToUri(path), d);
            deleteButton.setVisibility(VISIBLE);
        }
        return this;
    }

    public ImageItemView setListener(ImageItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before the first click; the delete button reports onDeleteClick,
        // and any other click, meaning the image's, reports onImageClick.
        if (v == deleteButton) {
            listener.onDeleteClick(position);
        } else {
            listener.onImageClick(position);
        }
    }

    public interface ImageItemListener {

        void onImageClick(int position);

        void onDeleteClick(int position);

    }
}
