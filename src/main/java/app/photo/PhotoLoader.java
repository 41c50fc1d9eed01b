/*
 * Queries the media store through a LoaderManager CursorLoader. It then turns the rows into one
 * catch-all folder followed by one folder per bucket, and hands the list to a Callback.
 */
package app.photo;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the media store's images, newest first, grouped by folder. The first folder holds every
 * image. As PhotoDirectoryAdapter shows them, a folder's name is its cover image and its path the
 * folder's label. Bundle "SHOW_GIF" false leaves GIFs out.
 */
public class PhotoLoader {

    /**
     * Receives the complete folder list once each query finishes. A CursorLoader can reload when
     * the media store changes, so this can be called more than once.
     */
    public interface Callback {
        void onFoldersLoaded(List<PhotoFolder> folders);
    }

    public static void load(FragmentActivity activity, Bundle args, Callback callback) {
        // Loader id 0 is restarted, so the previous query is dropped and the new args take effect.
        // Any other loader using id 0 on this activity would be replaced.
        LoaderManager.getInstance(activity).restartLoader(0, args, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
                // A null bundle or a missing key gives false, so GIFs are left out unless the
                // caller asks for them.
                boolean showGif = bundle != null && bundle.getBoolean("SHOW_GIF");
                // The number of "?" placeholders must match the length of types: two without GIF
                // and three with it, for example "mime_type=? or mime_type=? or mime_type=?".
                String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                        + (showGif ? " or " + MediaStore.Images.Media.MIME_TYPE + "=?" : "");
                String[] types = showGif ? new String[]{"image/jpeg", "image/png", "image/gif"} : new String[]{"image/jpeg", "image/png"};
                // onLoadFinished reads columns by position 0–3, so this projection order must not
                // change. Sorting by DATE_ADDED DESC makes the newest image come first.
                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                        selection, types, MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                PhotoFolder all = new PhotoFolder();
                all.setId("ALL");
                all.setPath("所有图片");
                // LinkedHashMap keeps the order in which buckets are first seen, so folders are
                // listed by their newest image.
                Map<String, PhotoFolder> folders = new LinkedHashMap<>();
                // A null cursor yields only the catch-all folder, and it is empty.
                while (cursor != null && cursor.moveToNext()) {
                    int photoId = cursor.getInt(0);
                    String path = cursor.getString(1);
                    String bucketId = cursor.getString(2);
                    PhotoFolder folder = folders.get(bucketId);
                    if (folder == null) {
                        folder = new PhotoFolder();
                        folder.setId(bucketId);
                        folder.setPath(cursor.getString(3));
                        folders.put(bucketId, folder);
                    }
                    // Every image is added twice: once to its bucket and once to the catch-all
                    // folder.
                    folder.addPhoto(photoId, path);
                    all.addPhoto(photoId, path);
                }
                List<PhotoFolder> result = new ArrayList<>();
                result.add(all);
                result.addAll(folders.values());
                for (PhotoFolder folder : result) {
                    // Rows A(bucket 1), B(2), C(1) give ALL[A,B,C], 1[A,C] and 2[B], named A, A
                    // and B. An empty catch-all folder keeps no name.
                    if (!folder.getPhotos().isEmpty()) folder.setName(folder.getPhotos().get(0).getPath());
                }
                callback.onFoldersLoaded(result);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }
}
