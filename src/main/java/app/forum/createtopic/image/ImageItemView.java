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

/**
 * One 110-size thumbnail tile with a small delete button in its top-right corner. Clicks report
 * the tile's stored position to the listener.
 */
public class ImageItemView extends FrameLayout implements View.OnClickListener {

    public SimpleDraweeView image;
    public View deleteButton;
    public ImageItemListener listener;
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
        image.getHierarchy().e(IdResCommon.icon_defalut);

        // Tile side, taken from b_2.a(110). setImage loads the picture at the same value.
        final int s = e.f.a.b.b_2.a(110.0F);

        setLayoutParams(new ViewGroup.LayoutParams(s, s));
        addView(image, new LayoutParams(s, s));

        deleteButton = new View(context);
        // Stays hidden until setImage is given a real position.
        deleteButton.setVisibility(INVISIBLE);
        deleteButton.setBackgroundResource(IdResCommon.chat_search_input_delete);

        final int ds = e.f.a.b.b_2.a(16.0F);

        LayoutParams lp = new LayoutParams(ds, ds);
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.rightMargin = e.f.a.b.b_2.a(5.0F);
        lp.topMargin = e.f.a.b.b_2.a(5.0F);

        addView(deleteButton, lp);

        image.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * Stores the position that later clicks report. Returns this so calls can be chained.
     */
    public ImageItemView setImage(String path, int position) {
        this.position = position;
        // -1 marks the placeholder tile. It shows the default icon and hides the delete button.
        if (position == -1) {
            image.getHierarchy().a((e.k.f.g.e_2) null);
            image.setImageURI(ImageUtils.resToUri(IdResCommon.icon_defalut));
            deleteButton.setVisibility(INVISIBLE);
        } else {
            final int d = e.f.a.b.b_2.a(110.0F);
            e.k.f.g.a_2 hierarchy = image.getHierarchy();

            e.k.f.g.e_2 params = new e.k.f.g.e_2();
            params.b((float) e.f.a.b.b_2.a(2.0F));

            hierarchy.a(params);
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
        // setListener must be called before any click arrives, because listener is used without a
        // null check.
        if (v == deleteButton) {
            listener.onImageClick(position);
        } else {
            listener.onDeleteClick(position);
        }
    }

    public interface ImageItemListener {

        void onImageClick(int position);

        void onDeleteClick(int position);

    }
}
