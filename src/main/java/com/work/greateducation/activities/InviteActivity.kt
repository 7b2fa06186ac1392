/*
 * Shows the user's invitation QR image and invitation code fetched from the server, and shares
 * that image to WeChat. init starts the invitation request, and its success callback fills the
 * image view, the code text and the qrImg and inviteCode fields. The share button depends on
 * qrImg: until the response has set it, a press only shows a toast. After that, a ShareWayDialog
 * picks the destination, Glide loads the image as a Bitmap, and the bitmap plus a PNG thumbnail go
 * to WeChat in a SendMessageToWX request through App.api.
 */
package com.work.greateducation.activities

import activitystarter.MakeActivityStarter
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalbenor.library.base.BaseActivity
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.utils.glideShow
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.work.greateducation.R
import com.work.greateducation.beans.ShareBean
import com.work.greateducation.databinding.ActivityInviteBinding
import com.work.greateducation.dialogs.ShareWayDialog
import com.work.greateducation.utils.App
import java.io.ByteArrayOutputStream

@MakeActivityStarter
class InviteActivity : BaseActivity<ActivityInviteBinding>() {

    private var inviteCode: String? = null
    /**
     * Null until getShare's response carries data; share() reads null as "not loaded yet" and
     * refuses to open the dialog.
     */
    var qrImg: String? = null
    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.back)
        getShare()
    }

    override fun initClicks() {
        super.initClicks()
        mBinding.back.antiShakeClick {
            onBackPressed()
        }
        mBinding.share.antiShakeClick {
            share()
        }
    }

    private fun share() {
        if (qrImg == null) {
            showToastShort("正在获取数据")
            return
        }
        // The dialog's callback argument supplies type, which becomes the request's scene, so the
        // destination is whatever the dialog reports.
        ShareWayDialog {
            // Glide loads asynchronously, so the WeChat request is built only inside
            // onResourceReady; if the image never loads, nothing is sent and no message is shown.
            Glide.with(context).asBitmap().load(qrImg).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val wxImageObject = WXImageObject(resource)
                    val wxMediaMessage = WXMediaMessage()
                    wxMediaMessage.mediaObject = wxImageObject
                    // The thumbnail is the same full bitmap encoded as PNG by bmpToByteArray, not
                    // a scaled-down copy.
                    wxMediaMessage.thumbData = bmpToByteArray(resource)
                    val req = SendMessageToWX.Req()
                    // The current time in milliseconds serves as the request's transaction
                    // identifier.
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = wxMediaMessage
                    req.scene = it.type
                    App.api.sendReq(req)
                }
            })
        }.show(supportFragmentManager,null)
    }

    /**
     * A POST with no parameters; when the body or its data is null, the let block is skipped and
     * qrImg stays null, so sharing keeps showing the loading toast.
     */
    private fun getShare() {
        OkGo.post<LzyResponse<ShareBean>>("https://server.example//api/User/invitation")
            .execute(object : JsonCallback<LzyResponse<ShareBean>>() {
                override fun onSuccess(response: Response<LzyResponse<ShareBean>>?) {
                    response?.body()?.data?.let {
                        mBinding.qrImg.glideShow(it.invitationUrl)
                        mBinding.qrCode.text = "我的邀请码：${it.invitationCode}"
                        qrImg = it.invitationUrl
                        inviteCode = it.invitationCode
                    }
                }
            })
    }

    /**
     * Encodes the bitmap as PNG; PNG is lossless, so the quality value 100 has no effect. The
     * bytes are copied out before close, and closing a ByteArrayOutputStream does not affect the
     * returned array.
     */
    internal fun bmpToByteArray(bmp: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite
    }
}
