/*
 * Bottom sheet for choosing a share target. Each of the two options passes its ShareWay to onShare
 * and then closes the sheet, while cancel only closes it. With the default onShare, a choice just
 * closes the sheet.
 */
package com.work.greateducation.dialogs

import com.zalbenor.library.base.BaseBottomDialogFragment
import com.work.greateducation.R
import com.work.greateducation.databinding.DialogShareWayBinding

class ShareWayDialog constructor(
    var onShare: (type: ShareWay) -> Unit = {}
) : BaseBottomDialogFragment<DialogShareWayBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_share_way
    }

    // The type codes, 0 and 1, match each constant's declaration order.
    enum class ShareWay(var type: Int) {
        Wechat(0), TimeLine(1)
    }

    override fun initClicks() {
        super.initClicks()
        antiShakeClick(mBinding.wechat, {
            wechat()
        })
        antiShakeClick(mBinding.timeLine, {
            timeLine()
        })
        antiShakeClick(mBinding.cancel, {
            dismiss()
        })
    }

    private fun wechat() {
        onShare.invoke(ShareWay.Wechat)
        dismiss()
    }

    private fun timeLine() {
        onShare.invoke(ShareWay.TimeLine)
        dismiss()
    }
}
