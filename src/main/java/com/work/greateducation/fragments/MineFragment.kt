/*
 * Shows the signed-in user's profile tab and sends each tile to another screen. getData posts a
 * user-info request. On success the JsonCallback stores the returned MineBean in mineBean and
 * fills the avatar, labels and tile texts from it. The handlers registered in initClicks for the
 * fruit, identity and asset tiles read mineBean, so before that response arrives they do nothing
 * or show a waiting toast. The other tiles open their screens at once.
 */
package com.work.greateducation.fragments

import android.view.View
import com.zalbenor.library.base.BaseTab2Fragment
import com.zalbenor.library.okgo.JsonCallback
import com.zalbenor.library.okgo.LzyResponse
import com.zalbenor.library.utils.glideShow
import com.zalbenor.library.utils.showToastShort
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.work.greateducation.R
import com.work.greateducation.activities.AboutUsActivity
import com.work.greateducation.activities.AssetsDeclareActivityStarter
import com.work.greateducation.activities.AtyDetailActivityStarter
import com.work.greateducation.activities.CulturalFruitActivityStarter
import com.work.greateducation.activities.CulturalPkgActivityStarter
import com.work.greateducation.activities.FeedbackActivityStarter
import com.work.greateducation.activities.MyAssetsActivityStarter
import com.work.greateducation.activities.PersonInfoActivityStarter
import com.work.greateducation.activities.SendActivityStarter
import com.work.greateducation.activities.SettingActivityStarter
import com.work.greateducation.activities.VipActivityStarter
import com.work.greateducation.beans.MineBean
import com.work.greateducation.databinding.FragmentMineBinding

class MineFragment : BaseTab2Fragment<FragmentMineBinding>() {
    override fun init() {
        super.init()
        setTopViewByMargin(mBinding.avatar)
    }

    override fun getData() {
        super.getData()
        // Every getData call sends the profile request again, and a successful reply replaces
        // mineBean with the newest data.
        getMine()
    }

    override fun initClicks() {
        super.initClicks()
        // All ten tiles are wired through the base class's antiShakeClick, each to one private
        // handler below.
        antiShakeClick(mBinding.level, { vip() })
        antiShakeClick(mBinding.culturalFruit, { culturalFruit() })
        antiShakeClick(mBinding.activity, { activity() })
        antiShakeClick(mBinding.culturalPkg, { culturalPkg() })
        antiShakeClick(mBinding.identityInfo, { identityInfo() })
        antiShakeClick(mBinding.assetsDeclare, { assetsDeclare() })
        antiShakeClick(mBinding.give, { give() })
        antiShakeClick(mBinding.feedback, { feedback() })
        antiShakeClick(mBinding.aboutUs, { aboutUs() })
        antiShakeClick(mBinding.setting, { setting() })
    }

    /**
     * Null until the first successful getMine response and never cleared afterwards, so a later
     * failed request leaves the earlier profile in place.
     */
    private var mineBean: MineBean? = null

    private fun vip() {
        VipActivityStarter.start(context)
    }

    private fun culturalFruit() {
        // A tap before the profile loads is silently ignored. Once the profile is loaded, the
        // current balance is passed to the next screen.
        mineBean?.let {
            CulturalFruitActivityStarter.start(context, it.balance)
        }
    }

    private fun activity() {
        AtyDetailActivityStarter.start(context)
    }

    private fun culturalPkg() {
        CulturalPkgActivityStarter.start(context)
    }

    private fun identityInfo() {
        // Unlike the other profile-dependent tiles, this one tells the user to wait with a short
        // toast when the data is still missing.
        if (null != mineBean) {
            PersonInfoActivityStarter.start(context, mineBean!!)
        } else "正在获取数据，请稍后".showToastShort()
    }

    private fun assetsDeclare() {
        mineBean?.let {
            // A declare value of 1 opens the declaration screen, and any other value, such as 0,
            // opens the assets screen.
            if (it.declare == 1) AssetsDeclareActivityStarter.start(context)
            else MyAssetsActivityStarter.start(context)
        }
    }

    private fun give() {
        SendActivityStarter.start(context)
    }

    private fun feedback() {
        FeedbackActivityStarter.start(context)
    }

    private fun aboutUs() {
        AboutUsActivity.start(context, "http://edu-api.example//api/H5/about_us", "关于好文化")
    }

    private fun setting() {
        SettingActivityStarter.start(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    private fun getMine() {
        OkGo.post<LzyResponse<MineBean>>("https://edu-api.example//api/User/userInfo")
                .execute(object : JsonCallback<LzyResponse<MineBean>>() {
                    override fun onSuccess(response: Response<LzyResponse<MineBean>>?) {
                        // A null response, body or data skips the whole block, leaving mineBean
                        // and every view as they were.
                        response?.body()?.data?.let {
                            mineBean = it
                            mBinding.avatar.run {
                                glideShow(this, it.avatar)
                            }
                            // Segment values 1 to 6 map to six fixed labels, and any other value,
                            // such as 0 or 7, clears the text.
                            mBinding.identity.text = when (it.segment) {
                                1 -> "准将"
                                2 -> "参将"
                                3 -> "副将"
                                4 -> "总兵"
                                5 -> "提督"
                                6 -> "总督"
                                else -> ""
                            }
                            mBinding.name.text = it.realName
                            mBinding.phone.text = it.mobile
                            // Each tile shows two lines, a value over a caption, so level 3
                            // renders as "LV3" above the caption.
                            mBinding.level.text = "LV${it.level}\n会员等级"
                            mBinding.culturalFruit.text = "${it.balance}\n总文化果"
                            mBinding.activity.text = "${it.activity}\n活跃度"
                            mBinding.culturalPkg.text = "${it.bagNumber}包\n我的文化包"
                            // An identity value of 1 hides the asset tile and any other value
                            // shows it, so a tile hidden earlier reappears if a later response
                            // changes identity.
                            if (it.identity == 1) {
                                mBinding.assetsDeclare.visibility = View.GONE
                            } else {
                                mBinding.assetsDeclare.visibility = View.VISIBLE
                            }
                            // The label is set even when the tile is hidden. It uses the same
                            // declare == 1 test as assetsDeclare(), so the text and the screen it
                            // opens agree.
                            mBinding.assetsDeclare.text = if (it.declare == 1) "平移资产申报" else "锁仓智慧晶"
                        }
                    }
                })
    }

}
