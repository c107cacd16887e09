/*
 * Lets the user pick local images from a grid and returns the picked ones to the caller. Once the
 * first requested read permission is granted, a CursorLoader queries MediaStore; onLoadFinished
 * turns the rows into LocalMedia items, marks those already in the incoming selection, and puts
 * the list in the adapter. Two lists are shared state: mediaList is what the grid shows, and
 * mSelectedImages is the ordered selection, where each item's num is its index plus one.
 * mSelectedImages is lateinit and set in initView, so initView must run before the loader delivers
 * data.
 */
package com.peltalix.www.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.peltalix.www.R
import com.peltalix.www.adapter.AlbumAdapter
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.LocalMedia
import com.peltalix.www.databinding.AAlbumBinding
import com.peltalix.www.utils.GridSpacingItemDecoration
import com.peltalix.www.utils.ToastUtils

class AlbumActivity(private val layoutRes: Int = R.layout.e) :
    BaseActivity<AAlbumBinding>(),
    OnItemChildClickListener,
    View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Read from "select_image_num"; if that extra is missing, getInt gives 0, and no new image can
     * then be selected.
     */
    private var maxSelectable: Int = 0//最多可选张数
    private val mediaList: MutableList<LocalMedia> = mutableListOf()//记录所有的图片 包括选中的和没选中的
    /**
     * Kept in selection order; deselection removes at num - 1, so num must stay equal to index +
     * 1.
     */
    private lateinit var mSelectedImages: ArrayList<LocalMedia>//被选中的图片
    private val adapter: AlbumAdapter by lazy {
        AlbumAdapter(null)
    }

    private val loaderId = 1
    private val loaderManager by lazy { LoaderManager.getInstance(this) }

    override fun getLayoutRes(): Int = layoutRes

    @SuppressLint("CheckResult")
    override fun initData() {
        // 定义要请求的权限
        val permissionToRequest = if (Build.VERSION.SDK_INT >= 33) {
            if (Build.VERSION.SDK_INT >= 34) {
                // Android 14 及以上版本，需要同时请求部分照片访问权限
                arrayOf(
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                // Android 13 版本，只需要请求完整照片访问权限
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
        } else {
            // Android 12 及以下版本，请求传统读取权限
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // 请求权限
        val rxPermissions = RxPermissions(this)
        // requestEach emits one result per permission, and only the result for
        // permissionToRequest.first() reaches initLoader.
        rxPermissions.requestEach(*permissionToRequest)
            .subscribe { permission ->
                if (permission.granted && permission.name == permissionToRequest.first()) {
                    loaderManager.initLoader(loaderId, null, this)
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {

        bindingView.btnBack.setOnClickListener(this)
        bindingView.btnConfirm.setOnClickListener(this)
        val extras = getIntentExtras()

        // API 33+ uses the typed overload; a missing extra becomes an empty list.
        mSelectedImages = if(Build.VERSION.SDK_INT >= 33){
            extras.getParcelableArrayList("selectedImage",LocalMedia::class.java) ?:
            arrayListOf()
        }else{
            extras.getParcelableArrayList("selectedImage") ?:
            arrayListOf()
        }


        maxSelectable = extras.getInt("select_image_num")
        //在进入相册页的时候设置 被选中图片的num
        for (i in mSelectedImages.indices) {
            if (mSelectedImages[i].uri != null) {
                mSelectedImages[i].num = i + 1
            } else {
                mSelectedImages.removeAt(i)
                break
            }
        }
        // Three columns, matching the span of 3 passed to the decoration.
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 3)
        bindingView.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 9, false))
        (bindingView.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.setHasStableIds(false)
        // Only clicks on this child view reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.f3)//item的点击事件
        bindingView.recyclerView.adapter = adapter
        adapter.ableSelectNum = maxSelectable
        adapter.setOnItemChildClickListener(this)

    }

    /**
     * 读取系统相册
     * 读取在未被选中列表的上方
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Bound to the "media_type=?" placeholder, so only image rows match.
        val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())

        // Queries the Files table with the image-type, non-zero size and non-GIF filter, in
        // ascending _ID order.
        return CursorLoader(
            this,
            filesUri,
            projection,
            selectionClause,
            selectionArgs,
            sortOrder
        )
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}

    /***
     * 没被选中的集合被清空
     * 筛选数据并追加到list(未被选中列表)
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        // Cleared first so that a reload replaces the list instead of appending to it.
        mediaList.clear()
        val imageList = readMediaFromCursor(data)
        mediaList.addAll(imageList)
        adapter.selectedCount = mSelectedImages.size
        adapter.setList(mediaList)
    }

    /***
     * 总数据是所有的数据 并不只有读取到系统内存中的并未选中的数据
     * @param data：Cursor 系统返回的总数据
     */
    private fun readMediaFromCursor(data: Cursor): List<LocalMedia> {
        val images: MutableList<LocalMedia> = mutableListOf()
        // An empty cursor returns an empty list, and selected images are not prepended in that
        // case.
        if (data.count > 0) {
            data.moveToFirst()
            do {
                // Rows are read by the positions in projection: index 0 is _ID and index 1 is
                // DATA. A row without the _ID column is skipped.
                val columnIndex = data.getColumnIndex(projection[0])
                if (columnIndex > -1) {
                    val id = data.getInt(columnIndex)
                    // For example, _ID 42 gives the images content URI with "42" appended; this
                    // uri is what selected items are matched against.
                    val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
                    val path = data.getString(data.getColumnIndexOrThrow(projection[1]))
                    val media = LocalMedia(id, uri, path)

                    // With a selection, a matching row copies its num and checked state, and a
                    // non-matching row stays as constructed; with no selection, the row is reset
                    // explicitly.
                    if (mSelectedImages.size > 0) {
                        //判断是不是被选中的LocalMedia
                        for (image in mSelectedImages) {
                            // The search stops at the first selected entry with a null uri.
                            if (image.uri == null) {
                                break
                            }
                            if (image.uri == media.uri) {
                                media.num = image.num
                                media.isChecked = true
                                break
                            }
                        }
                    } else {
                        media.num = 0
                        media.isChecked = false
                    }
                    images.add(media)
                }

            } while (data.moveToNext())
            // The cursor is in ascending _ID order, so reversing it puts the highest ids first.
            images.reverse()//倒序
            // Selected images missing from the query results are placed at the top of the grid.
            images.addAll(0,excludeExisting(mSelectedImages, images))
        }
        return images
    }

    /***
     * 排除已选中的
     * 排除重复项
     *
     * @param mSelectedList:ArrayList<LocalMedia>
     * mSelectedImages
     * 本地url
     * @param allMediaList:List<LocalMedia>
     * images
     * 所有url
     */
    private fun excludeExisting(
        mSelectedList: ArrayList<LocalMedia>,
        allMediaList: List<LocalMedia>
    ): List<LocalMedia> {
        // Returns the selected items whose uri matches no row, marks them checked, and reverses
        // them. For example, selected [A, B, C] where only B is found gives [C, A].
        val addList: MutableList<LocalMedia> = mutableListOf()
        for (selectedImage in mSelectedList) {
            var isExist = false
            for (unSelectedImage in allMediaList) {
                if (selectedImage.uri == unSelectedImage.uri) {
                    isExist = true
                    break
                }
            }
            if (!isExist) {
                selectedImage.isChecked = true
                addList.add(selectedImage)
            }
        }
        if (addList.size > 0) {
            addList.reverse()
        }
        return addList
    }

    companion object {
        private const val durationColumn = MediaStore.MediaColumns.DURATION

        private const val gifExclusionClause = "!='image/gif'"

        /**
         * Filters on media type, then on positive size, then on MIME type using
         * gifExclusionClause.
         */
        private const val selectionClause =
            "media_type=? AND ${MediaStore.MediaColumns.SIZE}>0 AND ${MediaStore.MediaColumns.MIME_TYPE}$gifExclusionClause"

        private const val sortOrder = "${MediaStore.Files.FileColumns._ID} ASC"

        private val filesUri: Uri = MediaStore.Files.getContentUri("external")

        /**
         * readMediaFromCursor reads only the first two columns, by position, so their order must
         * not change.
         */
        private val projection: Array<out String> = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            durationColumn
        )
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // The Z7 branch finishes without setting a result. The c5 branch returns mSelectedImages
        // under "selectedImage" with RESULT_OK, or shows a toast when nothing is selected.
        when (v.id) {
            R.id.Z7 -> {
                finish()
            }

            R.id.c5 -> {
                if (mSelectedImages.size > 0) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("album", mSelectedImages)
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("selectedImage", mSelectedImages)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils.show("请选择至少一张照片")
                }
            }
        }
    }

    override fun onDestroy() {
        // Destroys the loader with loaderId only while it is still running.
        if (loaderManager.hasRunningLoaders()){
            loaderManager.destroyLoader(loaderId)
        }
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is used as an index into mediaList, which is the list handed to the adapter
        // in onLoadFinished.
        val media = mediaList[position]
        if (media.isChecked) {//反选
            media.isChecked = false
            // Relies on num being index + 1. For example, with [A=1, B=2, C=3], tapping B removes
            // index 1, and refreshNumbers then sets C to 2.
            if (media.num > 0) {
                mSelectedImages.removeAt(media.num - 1)
            }
            this.adapter.selectedCount = mSelectedImages.size
            //重新给numberItem赋值

            refreshNumbers()
        } else {
            // At the limit a tap changes nothing; only the count and the refresh below run.
            if (mSelectedImages.size < maxSelectable) {//正选
                media.isChecked = true
                mSelectedImages.add(media)
                media.num = mSelectedImages.size
            }
            this.adapter.selectedCount = mSelectedImages.size
        }
        // A full refresh is needed because a deselection can change the numbers shown on other
        // items.
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Renumbers the selection in order and copies each new number to the mediaList entry with the
     * same uri.
     */
    private fun refreshNumbers(){
        for (i in mSelectedImages.indices) {
            mSelectedImages[i].num = i + 1
            for (j in mediaList.indices) {
                if (mSelectedImages[i].uri == mediaList[j].uri) {
                    mediaList[j].num = i + 1
                    break
                }
            }
        }
    }

    override fun network(status: Int) {}

}
