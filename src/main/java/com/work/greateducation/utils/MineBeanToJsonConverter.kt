/*
 * Converts a MineBean to a JSON string with GsonUtils and parses it back, so ArgConverter can
 * carry the bean as a String argument.
 */
package com.work.greateducation.utils

import activitystarter.wrapping.ArgConverter
import com.blankj.utilcode.util.GsonUtils
import com.work.greateducation.beans.MineBean

class MineBeanToJsonConverter : ArgConverter<MineBean,String>{

    /**
     *将自定义参数转化为对应的String
     */
    override fun wrap(toWrap: MineBean?): String {
        return GsonUtils.toJson(toWrap)
    }

    /**
     * 将String转化成自定义参数的类型
     */
    override fun unwrap(wrapped: String?): MineBean {
        // Parses JSON produced by wrap back into a MineBean.
        return GsonUtils.fromJson(wrapped, MineBean::class.java)
    }


}
