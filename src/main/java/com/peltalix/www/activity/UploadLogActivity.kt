/*
 * Lists the .xlog files in the app's external "XLog" folder after pruning old ones. initData
 * creates the folder if needed, deletes files older than seven days or whose base name contains
 * "__", wraps each remaining .xlog file in a LogInfoBean and hands the list to the adapter that
 * initView attaches. Item clicks are caught but do nothing.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.UploadLogAdapter
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.LogInfoBean
import com.peltalix.www.databinding.AUploadLogBinding
import com.peltalix.www.utils.LogUtils
import java.io.File
import kotlin.io.nameWithoutExtension

class UploadLogActivity(private val layoutRes: Int = R.layout.R) : BaseActivity<AUploadLogBinding>() {
    override fun getLayoutRes() = layoutRes

    private val logAdapter: UploadLogAdapter by lazy {
        UploadLogAdapter(null).apply {
            setOnItemClickListener { _, _, _ ->
            }
        }
    }

    /**
     * Returns the text after the last dot, so "a.b.xlog" gives "xlog". Null or empty input, a name
     * with no dot, or a name ending in a dot is returned unchanged.
     */
    fun getFileExtension(filename: String?): String? {
        var filename = filename
        if (!filename.isNullOrEmpty()) {
            val dotIndex = filename.lastIndexOf('.') //获取.单后缀的下标
            //判断是否找到.且.不是最后一位
            if (dotIndex > -1 && dotIndex < filename.length - 1) {
                filename = filename.substring(dotIndex + 1) //获取后缀
            }
        }
        return filename
    }

    override fun initData() {
        val fileList = ArrayList<LogInfoBean>()
        // getExternalFilesDir returns null when external storage is unavailable. In that case only
        // a message is logged and the adapter gets an empty list.
        val dirPath = getExternalFilesDir("XLog")
        if (dirPath != null) {
            val logFolder: File = File(dirPath.absolutePath) // 日志文件夹
            if (!logFolder.exists()) {
                logFolder.mkdir()
            }
            val fileArray = logFolder.listFiles()
            if (fileArray != null) {
                // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in an Int before it
                // is subtracted from the Long time.
                val checkTime = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000
                for (i in fileArray.indices) {
                    // 删除超过7天或文件名含"__"的日志
                    if (fileArray[i].lastModified() < checkTime || fileArray[i].nameWithoutExtension.contains("__")) {
                        fileArray[i].delete()
                    }
                    // Once a file is deleted it no longer reports isFile, so pruned files are not
                    // listed. Directories are skipped too.
                    if (fileArray[i].isFile) {
                        // Matches any extension that contains "xlog", not only an exact "xlog".
                        if (getFileExtension(fileArray[i].name)?.contains("xlog") == true) {
                            fileList.add(LogInfoBean(fileArray[i]))
                        }
                    }
                }
            }
        } else {
            LogUtils.log("创建文件夹失败，可能需要重启设备。")
        }
        logAdapter.setList(fileList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.logList.layoutManager = LinearLayoutManager(this)
        bindingView.logList.adapter = logAdapter
    }

    override fun network(status: Int) {
    }

}
