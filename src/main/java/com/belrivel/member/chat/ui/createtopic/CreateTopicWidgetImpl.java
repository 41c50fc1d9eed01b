/*
 * Binds the topic-composer layout: a 500-character text box with a remaining-count label, a flow
 * of selected image thumbnails ending in an add button, a submit button and a back icon. A
 * selection arrives as an ImagePathsEvent on RxBus, which rebuilds both the flow and
 * selectedImages from scratch. selectedImages, imageCount and the flow's children stay in step,
 * with the images first in list order and the reused add button last while fewer than nine are
 * shown. Submitting and leaving go through ConfirmDialog, and submit hands the text and images to
 * CreateTopicActivity.
 */
package com.belrivel.member.chat.ui.createtopic;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ConfirmDialog;
import app.util.ImageUtils;
import app.util.RxBus;
import com.app.common.util.StringUtils;
import app.chat.IdRes;
import app.chat.LayoutRes;
import app.forum.createtopic.ImageSelectCallback;
import app.forum.createtopic.image.ImageItem;
import app.forum.createtopic.image.ImageItemView;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.view.CustomTitle;
import com.nex3z.flowlayout.FlowLayout;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CreateTopicWidgetImpl extends SimpleWidget {

    public CustomTitle title;
    public EditText etContent;
    public TextView tvInputNum;
    public TextView tvCommit;
    public FlowLayout flowLayout;
    public TextView tvPicNum;
    public View addImageView;
    /**
     * Number of images shown; while an event is replayed it also supplies the 1-based type given
     * to each new image.
     */
    public int imageCount = 0;
    /**
     * Mirrors the image children of flowLayout in the same order, so position i here is child i of
     * the flow.
     */
    public List<ImageItem> selectedImages = new ArrayList<>();

    public CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_create_topic;
    }

    @Override
    public void onViewBound(View rootView) {
        disposables = new CompositeDisposable();
        title = rootView.findViewById(IdRes.title);
        etContent = rootView.findViewById(IdRes.et_input_txt);
        tvInputNum = rootView.findViewById(IdRes.tv_input_num);
        tvCommit = rootView.findViewById(IdRes.tv_commit);
        flowLayout = rootView.findViewById(IdRes.flow_layout);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The label shows 500 minus the current length, computed before truncation.
                // Pasting up to 510 characters first shows -10/500; the setText below then fires
                // this listener again with 500 characters, and the label settles at 0/500.
                tvInputNum.setText((500 - etContent.getText().toString().length()) + "/500");
                if (etContent.getText().toString().length() > 500) {
                    etContent.setText(etContent.getText().toString().substring(0,500));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvCommit.setOnClickListener((v) -> {
            // A post needs non-blank text or at least one image; blank text is allowed when images
            // are present.
            if (!StringUtils.isNotEmpty(etContent.getText().toString().trim()))//内容为空
            {
                if (selectedImages.size() == 0) {
                    ToastUtils.showShort("您还未填写任何内容或者图片");
                    return;
                }
            }
            ConfirmDialog.showConfirm(() -> {
                // The text is sent untrimmed; with no images, publishTopic gets null path arrays
                // and no upload happens.
                if (selectedImages.size() != 0) {
                    ((CreateTopicActivity) activity).submitWithImages(etContent.getText().toString(), selectedImages);
                } else {
                    ((CreateTopicActivity) activity).publishTopic(etContent.getText().toString(), null, null);
                }
            }, "确定发布话题?");
        });

        title.setBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });

        // Starts the flow with only the add button; passing 9 selects the maximum-count label.
        updateAddButton(9);
        //获取图片
        Disposable disposable = RxBus.getInstance().toObservable(ImagePathsEvent.class)
                .subscribe((event) -> {
                    // Each event replaces the whole selection, so earlier images are dropped
                    // rather than merged.
                    flowLayout.removeAllViews();
                    imageCount = 0;
                    selectedImages.clear();
                    // With no paths, no addImage call re-adds the add button, so it is put back
                    // here.
                    if (event.paths.size() == 0) {
                        updateAddButton(9);
                    }
                    for (int i = 0; i < event.paths.size(); i++) {
                        String thumbnailPath = event.paths.get(i);
                        // Types are numbered from 1 in event order; for example, three paths
                        // become types 1, 2 and 3.
                        imageCount++;
                        addImage(thumbnailPath, imageCount);
                    }//循环展示
                });
        disposables.add(disposable);
    }

    public void confirmExit() {
        // When nothing has been entered there is nothing to lose, so the screen closes without
        // asking.
        if (!StringUtils.isNotEmpty(etContent.getText().toString().trim())) {
            if (selectedImages.size() == 0) {
                activity.finish();
                return;
            }
        }
        ConfirmDialog.showConfirm(() -> activity.finish(), "确定要取消发布吗?");
    }

    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * 添加图片更新状态
     *
     * @param imageCount
     */
    public void updateAddButton(int imageCount) {
        // The add button view is inflated once and reused. Callers must detach it before this
        // call, since ViewGroup.addView rejects a view that already has a parent.
        if (addImageView == null) {
            addImageView = LayoutInflater.from(activity).inflate(LayoutRes.add_image, null);
            tvPicNum = addImageView.findViewById(IdRes.tv_pic_num);
            LinearLayout llAddImage = addImageView.findViewById(IdRes.ll_add_image);
            llAddImage.setOnClickListener((v) -> {
                // Requests only the free slots from the gallery, for example 6 when three images
                // are selected.
                ImageUtils.openGallery2(9 - selectedImages.size(), new ImageSelectCallback(CreateTopicWidgetImpl.this));
            });
        }
        // A count of 9 shows the maximum label; any other count shows 9 minus that count as the
        // remaining slots.
        tvPicNum.setText(imageCount != 9 ? "(还可添加" + (9 - imageCount) + "张)" : "(最多9张)");
        flowLayout.addView(addImageView);
    }

    /**
     * 删除子条目
     *
     * @param type
     */
    public int removeSelectedImage(int type) {
        // Matches by type rather than position, because types are not renumbered after a delete.
        // Returns the list index of the first match, or -1 if there is none.
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).type == type) {
                selectedImages.remove(i);
                return i;
            }
        }
        return -1;
    }

    public void removeImageView(int type) {
        int i = removeSelectedImage(type);
        // The list index also serves as the child index, because images occupy the first children
        // of flowLayout in list order.
        flowLayout.removeViewAt(i);
        imageCount--;
        // Going from 9 to 8 means the add button was absent, so it is appended with one slot left.
        // At other counts it is still present and only its label changes.
        if (imageCount == 8) {
            updateAddButton(8);
        } else if (imageCount == 0) {
            tvPicNum.setText("(最多9张)");
        } else {
            tvPicNum.setText("(还可添加" + (9 - imageCount) + "张)");
        }
    }

    /**
     * Paths are returned in display order, so the list position found in onImageClick lines up
     * with this list.
     */
    public List<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            paths.add(selectedImages.get(i).path);
        }
        return paths;
    }

    /**
     * 添加图片到列表中，使用文件路径Path
     *
     * @param path
     * @param type
     */
    public void addImage(String path, int type) {
        // Removes the trailing add button before appending the image so that the button stays
        // last. On the first image after a rebuild the flow is empty, so nothing is removed.
        if (this.flowLayout.getChildCount() != 0) {
            this.flowLayout.removeViewAt(flowLayout.getChildCount() - 1);
        }
        ImageItemView imageItem = new ImageItemView(activity);
        imageItem.setImage(path, type);
        imageItem.setListener(new ImageActionListener());
        this.flowLayout.addView(imageItem);
        ImageItem imageItem2 = new ImageItem();
        imageItem2.type = type;
        imageItem2.path = path;
        selectedImages.add(imageItem2);
        // Re-adds the add button after images 1 to 8, showing 9 minus type free slots (6 after
        // type 3); the ninth image leaves the flow without the button.
        if (type < 9) updateAddButton(type);
    }

    /**
     * Published on RxBus with the chosen image paths. paths must be set, because the subscriber
     * calls size() on it and the no-argument constructor leaves it null.
     */
    public static class ImagePathsEvent {
        public ArrayList<String> paths;

        public ImagePathsEvent() {
        }

        public ImagePathsEvent(ArrayList<String> paths) {
            this.paths = paths;
        }
    }

    public final class ImageActionListener implements ImageItemView.ImageItemListener {
        @Override
        public void onDeleteClick(int index) {
            // index is the image's type, which removeImageView looks up in selectedImages after
            // the user confirms.
            ConfirmDialog.showConfirm(() -> removeImageView(index), "确定要删除吗?");
        }

        @Override
        public void onImageClick(int index) {
            // index is the image's type; its list position is passed to previewPaths.
            for (int i = 0; i < selectedImages.size(); i++) {
                if (selectedImages.get(i).type == index) {
                    ImageUtils.previewPaths(i, getImagePaths());
                    return;
                }
            }
        }
    }
}
