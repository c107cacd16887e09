/*
 * The photos map keys each ID-card side by its request code. pickPhoto opens AlbumActivity for one
 * image under that code; onActivityResult stores the first returned image under the same code and
 * shows it. submit checks the name, the ID number and both photos. Inside the call block it reads
 * each photo's bytes as Base64, then sends addUserIdCard. On success it opens AuthActivity.
 */
package com.peltalix.www.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.app.AppPreferences
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.LocalMedia
import com.peltalix.www.databinding.AAuthEditBinding
import com.peltalix.www.utils.ToastUtils
import http.ApiClient
import http.call
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the real-name record: name, ID card number and a photo of each side of the card, each
 * picked in AlbumActivity (one image each). Submitted through addUserIdCard; the server audits it.
 */
class AuthEditActivity : BaseActivity<AAuthEditBinding>() {

    /** The picked photo of each side: request code FRONT or BACK → image. */
    private val photos = HashMap<Int, LocalMedia>()

    override fun getLayoutRes(): Int = R.layout.a_auth_edit

    override fun initView(savedInstanceState: Bundle?) {
        // Only the name is prefilled from the stored user info; the ID number starts empty.
        bindingView.etRealName.setText(AppPreferences.userInfo?.realName ?: "")
        bindingView.ivIdCardFront.setOnClickListener { pickPhoto(FRONT) }
        bindingView.ivIdCardBack.setOnClickListener { pickPhoto(BACK) }
        bindingView.btnSubmit.setOnClickListener { submit() }
    }

    override fun initData() {}

    override fun network(status: Int) {}

    private fun pickPhoto(side: Int) {
        val bundle = Bundle()
        bundle.putInt("select_image_num", 1)
        // Sends this side's current photo under "selectedImage", or an empty list when none has
        // been picked.
        bundle.putParcelableArrayList("selectedImage", ArrayList(listOfNotNull(photos[side])))
        baseStartActivityForResult(AlbumActivity::class.java, bundle, side)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves the current photos unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val picked: ArrayList<LocalMedia>? = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableArrayListExtra("selectedImage", LocalMedia::class.java)
        } else {
            @Suppress("DEPRECATION") data.getParcelableArrayListExtra("selectedImage")
        }
        // Only the first returned image is used; an empty list changes nothing.
        val media = picked?.firstOrNull() ?: return
        // An unknown request code returns before anything is stored.
        val view: ImageView = when (requestCode) {
            FRONT -> bindingView.ivIdCardFront
            BACK -> bindingView.ivIdCardBack
            else -> return
        }
        // Stored under the request code, so picking a side again replaces its earlier photo.
        photos[requestCode] = media
        ToastUtils.loadImage(view, media.uri)
    }

    private fun submit() {
        val name = bindingView.etRealName.text.toString().trim()
        val idCard = bindingView.etIdCard.text.toString().trim()
        when {
            name.isEmpty() -> ToastUtils.showToast("真实姓名不能为空")
            idCard.isEmpty() -> ToastUtils.showToast("身份证号不能为空")
            // Both sides are required before anything is sent.
            photos[FRONT] == null || photos[BACK] == null -> ToastUtils.showToast("请选择身份证正反面照片")
            else -> {
                showProgressDialog()
                lifecycleScope.launch {
                    val result = call(this@AuthEditActivity) {
                        val params = JSONObject()
                        params["realName"] = name
                        params["idCard"] = idCard
                        // Images are read only at submit time, from their uris, inside the call
                        // block.
                        params["idCardFront"] = encode(photos[FRONT]!!)
                        params["idCardBack"] = encode(photos[BACK]!!)
                        ApiClient.getService(this@AuthEditActivity).addUserIdCard(params)
                    }
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        if (result.errorCode == 0) {
                            ToastUtils.showToast("提交成功")
                            baseStartActivity(AuthActivity::class.java, true)
                        }
                    }
                }
            }
        }
    }

    /** The image's bytes, read from the media store, as Base64 text. */
    private fun encode(media: LocalMedia): String {
        // Reads the whole image into memory; a null uri or a null stream throws here.
        val bytes = contentResolver.openInputStream(media.uri!!)!!.use { it.readBytes() }
        // NO_WRAP produces a single line of Base64 with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    companion object {
        /**
         * These are both the request codes and the keys of the photos map.
         */
        private const val FRONT = 1
        private const val BACK = 2
    }
}
