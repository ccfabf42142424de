package com.dalveren.app.manager.image.gallery

import android.content.Context
import android.provider.MediaStore
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo

/**
 * Reads the device's photo albums from the media store, newest photos first.
 */
class GalleryManager(private val context: Context) {

    companion object {
        /** The id of the album that holds every photo. */
        const val ALL_PHOTOS_ID = -1L
        const val ALL_PHOTOS_NAME = "All Photos"
    }

    /**
     * One album per media-store bucket, in the order their newest photo appears, with the album of
     * all photos first. No photos give an empty list.
     */
    fun loadAlbums(): List<GalleryAlbumInfo> {
        val albums = LinkedHashMap<Long, GalleryAlbumInfo>()
        val all = GalleryAlbumInfo().apply {
            id = ALL_PHOTOS_ID
            name = ALL_PHOTOS_NAME
        }
        val projection = arrayOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val bucketId = cursor.getLong(0)
                val path = cursor.getString(2) ?: continue
                val width = cursor.getInt(3)
                val height = cursor.getInt(4)
                val album = albums.getOrPut(bucketId) {
                    GalleryAlbumInfo().apply {
                        id = bucketId
                        name = cursor.getString(1)
                    }
                }
                album.addImage(path, width, height)
                all.addImage(path, width, height)
            }
        }
        if (albums.isEmpty()) {
            return emptyList()
        }
        return listOf(all) + albums.values
    }
}
