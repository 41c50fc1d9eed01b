/*
 * Runs the photo picking screen: reads options from its arguments, shows one folder's photos at a
 * time in a grid, tracks the chosen paths and returns them to the calling activity. selectedPaths
 * is one list shared with PhotoAdapter, which reads it, while the listener here enforces maxCount
 * and refreshes the count text. Folders arrive through a PhotoLoader callback, and the grid gets
 * its adapter and shows folder 0 only then. The camera tile leads through permission checks to the
 * system camera, whose output file survives recreation via saved state and is added to the grid on
 * return.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.ListPopupWindow;

import com.belrivel.common.pickphoto.PickPhotoActivity;
import com.belrivel.common.view.CustomTitle;

import e.d.a.b_2;
import com.blankj.utilcode.util.UriUtils;

import app.R;
import app.util.PermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择Fragment
 */
public class PhotoPickerFragment extends Fragment {

    public PickPhotoActivity activity;  // 上下文
    public List<PhotoFolder> folders; //图片目录列表
    public PhotoAdapter adapter; //图片列表适配器
    public ArrayList<String> selectedPaths; //已经选择的图片集合
    public TextView dirText; // 目录地址
    public CustomTitle titleBar; // 标题栏
    public TextView countText; // 数量提示
    public ListPopupWindow folderPopup; //目录弹窗
    public int currentFolder; //当前目录的索引
    public int maxCount; //最大可以选择数量
    public File cameraFile;

    public static PhotoPickerFragment newInstance(Bundle bundle) {
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a PickPhotoActivity host is kept; a multi-select preview calls
        // activity.showFragment, so it needs that host.
        if (context instanceof PickPhotoActivity) {
            activity = (PickPhotoActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_list, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path of the photo being taken is saved so the result can still be found if the
        // fragment is recreated while the camera app is open.
        if (cameraFile != null) {
            outState.putString("CAMERA_FILE", cameraFile.getPath());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A cameraFile already set on this instance wins over the saved path.
        if (savedInstanceState != null && cameraFile == null) {
            String cameraPath = savedInstanceState.getString("CAMERA_FILE");
            if (cameraPath != null) {
                cameraFile = new File(cameraPath);
            }
        }
        Bundle arguments = getArguments();
        // Without arguments nothing is set up and the view stays empty.
        if(arguments == null){
            return;
        }
        // Defaults for absent keys: camera shown, no GIFs, preview on, up to 9 photos, 3 columns.
        boolean showCamera = arguments.getBoolean("SHOW_CAMERA", true);

        boolean showGif = arguments.getBoolean("SHOW_GIF", false);

        boolean previewEnable = arguments.getBoolean("PREVIEW_ENABLED", true);

        maxCount = arguments.getInt("MAX_COUNT", 9);
        int gridColumn = arguments.getInt("GRID_COLUMN", 3);
        // Paths chosen earlier start out selected; this list goes to the adapter below and is
        // changed in place from then on.
        selectedPaths = arguments.getStringArrayList("ORIGINAL_PHOTOS");
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }

        dirText = view.findViewById(R.id.directory_tv);
        titleBar = view.findViewById(R.id.title);

        countText = titleBar.getTvRight();
        countText.setTextSize(16);
        // Clears the right-hand title text; refreshCountText fills it at the end of setup.
        titleBar.setRightText("", null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridColumn));
        b_2 decoration = new b_2(getContext());
        decoration.a(com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(3.0F));
        recyclerView.addItemDecoration(decoration.a());
        adapter = new PhotoAdapter(getLayoutInflater(), selectedPaths);
        adapter.setShowCamera(showCamera);
        adapter.setPreviewEnabled(previewEnable);
        // A limit of 1 means single mode: no checkboxes, and a tap picks the photo and finishes at
        // once.
        adapter.setSingleMode(maxCount == 1);
        adapter.setListener(new PhotoAdapter.PhotoListener() {
            @Override
            public boolean onPhotoSelect(PhotoItem item, boolean selected) {
                // 已达到最大数量时拒绝选中
                if (selected && selectedPaths.size() >= maxCount) {
                    return false;
                }
                // Example: with maxCount 9 and 9 paths chosen, selecting another returns false and
                // the adapter unchecks it; deselecting is always allowed and removes the first
                // matching path.
                if (selected) {
                    selectedPaths.add(item.getPath());
                } else {
                    selectedPaths.remove(item.getPath());
                }
                refreshCountText();
                return true;
            }

            @Override
            public void onPhotoPreview(PhotoItem item, int position) {
                // Single mode puts the tapped path first and finishes right away; otherwise the
                // current folder's paths open in PhotoPreviewFragment at the tapped index.
                if (maxCount == 1) {
                    selectedPaths.add(0, item
                            .getPath());
                    finishWithResult(selectedPaths);
                } else {
                    PhotoPreviewFragment frag = PhotoPreviewFragment.newInstance(folders
                            .get(currentFolder)
                            .getPhotoPaths(), position);
                    activity.showFragment(frag);
                }
            }

            @Override
            public void onCameraClick() {
                // When this returns false the camera is not opened here;
                // onRequestPermissionsResult opens it once every returned result is granted.
                if (PermissionChecker.checkOrRequestPermissions(PhotoPickerFragment.this,
                        new String[]{
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA
                        })) {
                    openCamera();
                }
            }
        });

        Bundle loaderParams = new Bundle();
        // Only the GIF option is passed on to the loader.
        loaderParams.putBoolean("SHOW_GIF", showGif);

        PhotoLoader.load(getActivity(), loaderParams, new PhotoLoader.Callback() {
            @Override
            public void onFoldersLoaded(List<PhotoFolder> _folders) {
                folders = _folders;

                // The adapter is attached only once folders exist, and folder 0 is shown first.
                recyclerView.setAdapter(adapter);

                switchFolder(0);
            }
        });

        dirText.setOnClickListener(v -> {
            // Taps before loading finishes are ignored, since the popup needs the folder list.
            if (folders != null) {
                showFolderPopup();
            }
        });

        countText.setOnClickListener(v -> {
            // An empty selection never finishes; with items chosen, the list is returned as the
            // result.
            if (selectedPaths.size() == 0) {
                return;
            }
            finishWithResult(selectedPaths);
        });

        refreshCountText();
    }

    /**
     * 刷新数量提示
     */
    private void refreshCountText() {
        // Single mode hides the count, since a pick finishes at once. Otherwise, for example, 2
        // chosen of 9 fills the pattern with 2 and 9, shown in the darker colour once anything is
        // chosen and the lighter one at zero.
        if (maxCount == 1) {
            countText.setVisibility(View.INVISIBLE);
        } else {
            String progress = String.format(getString(R.string.photo_progress_pattern), selectedPaths.size(), maxCount);
            countText.setText(progress);

            if (selectedPaths.size() != 0) {
                countText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text333333));
            } else {
                countText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text999999));
            }
        }
    }

    private void switchFolder(int position) {
        // currentFolder is what preview, camera results and the popup compare against.
        currentFolder = position;

        PhotoFolder folder = folders.get(position);

        adapter.setPhotos(folder.getPhotos());
        dirText.setText(folder.getPath());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; the photo is taken to be at cameraFile, set by openCamera or
        // restored from saved state.
        if (resultCode == Activity.RESULT_OK) {
            String filepath = cameraFile.getPath();

            if (maxCount == 1) {
                selectedPaths.add(0, filepath);
                finishWithResult(selectedPaths);
            } else {
                // The new item's id is the path's hash code; it goes to the head of the current
                // folder, and of folder 0 when that differs, then into the grid through addPhoto
                // without a full reload.
                PhotoItem item = new PhotoItem(filepath.hashCode(), filepath);
                PhotoFolder mCameraFolder = folders.get(currentFolder);
                mCameraFolder.getPhotos().add(0, item);
                mCameraFolder.setName(filepath);

                if (currentFolder != 0) {
                    mCameraFolder = folders.get(0);
                    mCameraFolder.getPhotos().add(0, item);
                    mCameraFolder.setName(filepath);
                }

                adapter.addPhoto(item);
            }
        }
    }

    /**
     * 显示图片目录列表
     */
    private void showFolderPopup() {
        // The popup is built once and reused. Height: more than 4 folders gives a fixed 320 pt;
        // otherwise 80 pt per folder, so 3 folders give 240 pt.
        if (folderPopup == null) {
            folderPopup = new ListPopupWindow(getActivity());

            folderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            if (folders.size() > 4) {
                folderPopup.setHeight(com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(320.0F));
            } else {
                folderPopup.setHeight((int) (com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(80.0F) * folders.size()));
            }

            folderPopup.setAnchorView(dirText);

            folderPopup.setModal(true);

            PhotoDirectoryAdapter dirAdapter = new PhotoDirectoryAdapter(folders);
            folderPopup.setAdapter(dirAdapter);

            folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    folderPopup.dismiss();

                    // Picking the folder already shown only closes the popup.
                    if (position != currentFolder) {
                        switchFolder(position);
                    }
                }
            });
        }

        folderPopup.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty results array does nothing, and any single denied permission also keeps the
        // camera closed.
        if (grantResults.length != 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            openCamera();
        }
    }

    /**
     * 完成返回图片选择结果
     */
    private void finishWithResult(ArrayList<String> list) {
        Intent intent = new Intent();

        // The chosen paths go back under SELECTED_PHOTOS, and finishing the host activity ends the
        // picker.
        intent.putStringArrayListExtra("SELECTED_PHOTOS", list);

        getActivity().setResult(Activity.RESULT_OK, intent);

        getActivity().finish();
    }

    /**
     * 打开系统相机
     */
    private void openCamera() {
        // Without mounted external storage the camera is not started.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Skips the launch when no app can handle the capture intent.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            // The output file is named from the current time in milliseconds inside the app's
            // external cache directory and kept in cameraFile for onActivityResult.
            cameraFile =
                new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(cameraFile));
            // The grant flags let the camera app write to the file URI passed as EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(intent, 0);
        }
    }
}
